package nl.garnolin.mcdpg.amalia.player.common.exception

import androidx.media3.common.PlaybackException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import java.util.HashMap

/**
 * Wraps a PlaybackException of the video player as a fatal Amalia exception
 *
 * @param playbackException Underlying PlaybackException
 * @param exceptionName Optional defaulting to AmaliaVideoExoException, to display a more specific exception name in a subclass
 * @param errorCode Optional defaulting to -3000, to give the error a more specific error code number in a subclass
 */
public sealed class AmaliaVideoExoException(
    private val playbackException: PlaybackException,
    exceptionName: String = "AmaliaVideoExoException",
    errorCode: Int = -3000
) : AmaliaException(
    exceptionName = exceptionName,
    errorCode = errorCode,
    isFatal = true
) {
    /**
     * Subclasses share this map and only change the name and code. Because the class is sealed,
     * every subclass sits in this package.
     */
    override fun toMap(): HashMap<String, Any?> {
        return super.toMap().apply {
            put("exoException", playbackException.localizedMessage)
            put("playerError", playbackException.toAmaliaPlayerError().toMap())
        }
    }
}
