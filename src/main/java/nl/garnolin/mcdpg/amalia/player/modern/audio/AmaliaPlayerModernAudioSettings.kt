package nl.garnolin.mcdpg.amalia.player.modern.audio

import androidx.annotation.DrawableRes
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

public class AmaliaPlayerModernAudioSettings(
    @DrawableRes
    public val mediaNotificationIcon: Int,
    @DrawableRes
    public val mediaNotificationRewindIcon: Int,
    @DrawableRes
    public val mediaNotificationForwardIcon: Int,
) : AmaliaModuleSettings {

    @AmaliaModuleDsl
    public class Builder {

        /**
         * A drawable which can be used as small icon for the notification shown by the media service provided by the audio player.
         */
        @DrawableRes
        public var mediaNotificationIcon: Int = R.drawable.mcdpg_ic_notification_icon

        /**
         * A drawable which can be used as rewind action icon for the notification shown by the media service provided by
         * the audio player.
         */
        @DrawableRes
        public var mediaNotificationRewindIcon: Int = R.drawable.mcdpg_media_notification_rewind

        /**
         * A drawable which can be used as forward action icon for the notification shown by the media service provided by
         * the audio player.
         */
        @DrawableRes
        public var mediaNotificationForwardIcon: Int = R.drawable.mcdpg_media_notification_forward

        /**
         * Copies the builder's current values. Changing the builder later does not affect the
         * returned settings.
         */
        public fun build(): AmaliaPlayerModernAudioSettings {
            return AmaliaPlayerModernAudioSettings(
                mediaNotificationIcon = mediaNotificationIcon,
                mediaNotificationRewindIcon = mediaNotificationRewindIcon,
                mediaNotificationForwardIcon = mediaNotificationForwardIcon,
            )
        }
    }
}
