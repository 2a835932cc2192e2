/*
 * Builds the Media3 CommandButtons for the forward, rewind and speed custom actions. Each button
 * gets its session command from the mapper, a label from StringProvider and an icon, and is always
 * enabled. The forward and rewind buttons are built once, when the object is constructed, with
 * icons from the module settings. The speed button is built anew on each getSpeed call, and its
 * icon depends on the speed it is given.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.custom

import androidx.annotation.DrawableRes
import androidx.media3.session.CommandButton

import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.modern.audio.AmaliaPlayerModernAudioModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.AmaliaPlayerModernAudioSettings
import nl.garnolin.mcdpg.amalia.player.modern.audio.R

internal class MediaCustomActionButtonProvider(
    private val module: AmaliaPlayerModernAudioModule,
    private val customActionMapper: MediaCustomActionSessionCommandMapper,
    private val stringProvider: StringProvider,
) {

    /**
     * Must stay above seekForwards and seekBackwards. Kotlin runs property initializers in order,
     * and those buttons read settings while they are being built.
     */
    private val settings: AmaliaPlayerModernAudioSettings = module.settings

    private fun createCommandButton(action: MediaCustomAction, displayName: StringKey, @DrawableRes icon: Int) =
        CommandButton.Builder()
            .setIconResId(icon)
            .setSessionCommand(customActionMapper.toSessionCommand(action))
            .setDisplayName(stringProvider.getString(displayName))
            .setEnabled(true)
            .build()

    val seekForwards: CommandButton = createCommandButton(
        MediaCustomAction.Forward,
        StringKey.Media.Audio.Control.SeekForwards,
        settings.mediaNotificationForwardIcon,
    )

    val seekBackwards: CommandButton = createCommandButton(
        MediaCustomAction.Rewind,
        StringKey.Media.Audio.Control.SeekBackwards,
        settings.mediaNotificationRewindIcon,
    )

    /**
     * Picks the first threshold at or above the speed. For example, 0.9 gives the 1_0 icon and
     * 1.25 gives the 1_5 icon. Any speed above 2.0 falls back to the 2_0 icon.
     */
    @DrawableRes
    private fun getSpeedIndicatorIcon(speed: Float) = when {
        speed <= 0.5f -> R.drawable.mcdpg_car_ic_playback_0_5
        speed <= 0.8f -> R.drawable.mcdpg_car_ic_playback_0_8
        speed <= 1.0f -> R.drawable.mcdpg_car_ic_playback_1_0
        speed <= 1.2f -> R.drawable.mcdpg_car_ic_playback_1_2
        speed <= 1.5f -> R.drawable.mcdpg_car_ic_playback_1_5
        speed <= 1.8f -> R.drawable.mcdpg_car_ic_playback_1_8
        speed <= 2.0f -> R.drawable.mcdpg_car_ic_playback_2_0
        else -> R.drawable.mcdpg_car_ic_playback_2_0
    }

    /**
     * Returns a new button on each call. The icon matches only the speed passed in, so a later
     * speed change needs another call.
     */
    fun getSpeed(speed: AmaliaPlayerSpeed): CommandButton = createCommandButton(
        MediaCustomAction.Speed,
        StringKey.Media.Audio.Control.Speed,
        getSpeedIndicatorIcon(speed.value),
    )
}
