/*
 * Wraps a media3 PlaybackException as a fatal Amalia exception with code -13000. Its map form adds
 * the playback message and the converted player error as a nested map.
 */
package nl.garnolin.mcdpg.amalia.player.common.exception

import androidx.media3.common.PlaybackException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import java.util.HashMap

public class AmaliaAudioExoException(
    private val playbackException: PlaybackException
) : AmaliaException(
    exceptionName = "AmaliaAudioExoException",
    errorCode = -13000,
    isFatal = true
) {

    override fun toMap(): HashMap<String, Any?> {
        return super.toMap().apply {
            put("exoException", playbackException.localizedMessage)
            put("playerError", playbackException.toAmaliaPlayerError().toMap())
        }
    }
}
