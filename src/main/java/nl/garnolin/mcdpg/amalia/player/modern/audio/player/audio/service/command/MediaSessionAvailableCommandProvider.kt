/*
 * Builds the Media3 command sets the audio session exposes. The custom set holds one session
 * command per MediaCustomAction, made by the mapper, and the Android Auto set adds those to
 * Media3's default session and library commands. Each property is a getter, so every read builds a
 * new set.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command

import androidx.media3.common.Player
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommands

import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.custom.MediaCustomAction
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.custom.MediaCustomActionSessionCommandMapper

internal class MediaSessionAvailableCommandProvider(private val customActionSessionCommandMapper: MediaCustomActionSessionCommandMapper) {
    /**
     * Folds three commands into an empty builder: play/pause, reading the current item and seeking
     * within it. Nothing is granted beyond these.
     */
    val playerCommandsForMediaNotification: Player.Commands
        get() = listOf(
            Player.COMMAND_PLAY_PAUSE,
            Player.COMMAND_GET_CURRENT_MEDIA_ITEM,
            Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM
        ).fold(Player.Commands.Builder(), Player.Commands.Builder::add).build()

    val sessionCommandsForAndroidAuto: SessionCommands
        get() {
            // The defaults are the starting point and the custom commands are added on top, so the
            // result holds both.
            val defaultSessionCommands =
                MediaSession.ConnectionResult.DEFAULT_SESSION_AND_LIBRARY_COMMANDS
            val customSessionCommands = allCustomSessionCommands
            return defaultSessionCommands.buildUpon().apply {
                customSessionCommands.commands.forEach {
                    add(it)
                }
            }.build()
        }

    /**
     * Follows the declaration order of MediaCustomAction.all, so a new enum entry is included here
     * without further changes.
     */
    val allCustomSessionCommands: SessionCommands
        get() = MediaCustomAction.all
            .map(customActionSessionCommandMapper::toSessionCommand)
            .fold(SessionCommands.Builder(), SessionCommands.Builder::add)
            .build()
}
