package nl.garnolin.mcdpg.amalia.player.common.exception

import androidx.media3.common.PlaybackException

/**
 * Video player exception for an HTTP 404
 * Will be mapped to errorCode -3007
 *
 * @param playbackException Underlying PlaybackException
 */
public class AmaliaVideoHttpNotFoundExoException(
    playbackException: PlaybackException
) : AmaliaVideoExoException(
    playbackException = playbackException,
    exceptionName = "AmaliaVideoHttpNotFoundExoException",
    errorCode = -3007
)
