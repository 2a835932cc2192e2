package nl.garnolin.mcdpg.amalia.player.common.exception

import androidx.media3.common.PlaybackException

/**
 * Generic video player exception
 * Will be mapped to errorCode -3000
 *
 * @param playbackException Underlying PlaybackException
 */
public class AmaliaVideoGenericExoException(
    playbackException: PlaybackException
) : AmaliaVideoExoException(
    playbackException = playbackException,
)
