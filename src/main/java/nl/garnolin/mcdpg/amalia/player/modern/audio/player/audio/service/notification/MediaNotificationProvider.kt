/*
 * Customises the media notification built by the Media3 default provider: it sets the small icon
 * from the module settings, swaps in its own set of allowed player commands when the buttons are
 * chosen, and reorders the resulting buttons before they become notification actions. Media3 calls
 * getMediaButtons first to pick the buttons, then addNotificationActions to turn them into
 * actions, so the command filter and the reordering both apply on every notification update.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.notification

import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.media3.common.Player
import androidx.media3.session.CommandButton
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaNotification
import androidx.media3.session.MediaSession

import com.google.common.collect.ImmutableList

import nl.garnolin.mcdpg.amalia.player.modern.audio.AmaliaPlayerModernAudioModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.AmaliaPlayerModernAudioSettings
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.MediaSessionAvailableCommandProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.custom.MediaCustomActionButtonProvider

internal class MediaNotificationProvider(
    private val context: Context,
    private val module: AmaliaPlayerModernAudioModule,
    private val notificationCommandProvider: MediaSessionAvailableCommandProvider,
    private val customActionButtonProvider: MediaCustomActionButtonProvider,
) : DefaultMediaNotificationProvider(context) {

    /**
     * Declared above the init block so it is already set when the icon is applied, because Kotlin
     * runs property initializers and init blocks in source order.
     */
    private val settings: AmaliaPlayerModernAudioSettings =
        module.settings

    init {
        setSmallIcon(settings.mediaNotificationIcon)
    }

    override fun addNotificationActions(
        mediaSession: MediaSession,
        mediaButtons: ImmutableList<CommandButton>,
        builder: NotificationCompat.Builder,
        actionFactory: MediaNotification.ActionFactory,
    ): IntArray {
        // Move the play/pause button (player command 1) right after the seek backwards button
        val playOrPauseButton: CommandButton? = mediaButtons.firstOrNull { it.playerCommand == 1 }
        // Example: [seekBackwards, seekForward, playPause] becomes [seekBackwards, seekForward]
        // after removal, seekBackwards sits at index 0, and play/pause is inserted at 1, giving
        // [seekBackwards, playPause, seekForward].
        val sortedMediaButtons: ImmutableList<CommandButton> = if (playOrPauseButton != null) {
            val mediaButtonsWithPlayPause: MutableList<CommandButton> =
                mediaButtons.toMutableList().apply { remove(playOrPauseButton) }
            // If seekBackwards is not in the list, indexOf returns -1, so play/pause is inserted
            // at index 0 and ends up first.
            val seekBackwardsIndex: Int = mediaButtonsWithPlayPause.indexOf(customActionButtonProvider.seekBackwards)
            // Add the playOrPauseButton after the remove so we can set the correct index easily
            mediaButtonsWithPlayPause.add(seekBackwardsIndex + 1, playOrPauseButton)
            // Copied back into an ImmutableList because the overridden super method requires that
            // type.
            ImmutableList.copyOf(mediaButtonsWithPlayPause)
        } else {
            mediaButtons
        }
        return super.addNotificationActions(
            mediaSession,
            sortedMediaButtons,
            builder,
            actionFactory,
        )
    }

    /**
     * The playerCommands argument from Media3 is not used; the commands offered by the provider
     * decide which default buttons appear.
     */
    override fun getMediaButtons(
        session: MediaSession,
        playerCommands: Player.Commands,
        customLayout: ImmutableList<CommandButton>,
        showPauseButton: Boolean,
    ): ImmutableList<CommandButton> = super.getMediaButtons(
        session,
        notificationCommandProvider.playerCommandsForMediaNotification,
        customLayout,
        showPauseButton,
    )
}
