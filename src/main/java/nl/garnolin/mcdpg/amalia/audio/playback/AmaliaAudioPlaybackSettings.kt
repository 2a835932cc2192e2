package nl.garnolin.mcdpg.amalia.audio.playback

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * Configurable settings for the audio playback module.
 *
 * Use the [Builder] to customize these settings.
 *
 * @param liveLabelImage The live label image.
 */
class AmaliaAudioPlaybackSettings(val liveLabelImage: Int) : AmaliaModuleSettings {

    /**
     * Unless overridden, liveLabelImage stays the module's bundled live label drawable.
     */
    @AmaliaModuleDsl
    class Builder {

        /**
         * The live label image.
         *
         * Changing this image replaces the default asset.
         */
        var liveLabelImage: Int = R.drawable.mcdpg_current_audio_live

        /**
         * Copies the current builder value, so later changes to the builder do not alter an
         * already built settings object.
         */
        fun build(): AmaliaAudioPlaybackSettings = AmaliaAudioPlaybackSettings(
            liveLabelImage = liveLabelImage
        )
    }
}
