/*
 * Converts between custom actions and session commands, using the action id as the custom action
 * string with empty extras. An unknown id converts back to null.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.custom

import android.os.Bundle

import androidx.media3.session.SessionCommand

internal class MediaCustomActionSessionCommandMapper {

    fun toSessionCommand(action: MediaCustomAction) = SessionCommand(action.id, Bundle.EMPTY)

    fun fromSessionCommand(command: SessionCommand): MediaCustomAction? =
        MediaCustomAction.fromId(command.customAction)
}
