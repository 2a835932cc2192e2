/*
 * Translates media3 playback errors into AmaliaException types. The type is chosen by error class,
 * HTTP response code, network cause, and whether the media source is audio or video.
 * mapToAmaliaException is the only public entry point: it sends an ExoPlaybackException through a
 * geo check first, then through per-source mapping, and wraps any other error as an internal
 * exception.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.state

import androidx.media3.common.PlaybackException
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlaybackException

import java.net.UnknownHostException

import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioGeoException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioNetworkException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaInternalException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaVideoGeoException
import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaAudioExoException
import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaVideoExoException
import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaVideoGenericExoException
import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaVideoHttpNotFoundExoException
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AudioAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource

class PlayerExceptionMapper {
    /**
     * Walks the cause chain from the given throwable until it meets an UnknownHostException. A
     * null throwable, or reaching the end of the chain, returns false. For example, a chain of
     * ExoPlaybackException, then IOException, then UnknownHostException returns true.
     */
    private fun isCausedByUnknownHostException(throwable: Throwable? = null): Boolean {
        var throwable1 = throwable
        while (throwable1 !is UnknownHostException) {
            throwable1 = throwable1?.cause ?: return false
        }
        return true
    }

    /**
     * Only the direct cause is checked. A 403 or 451 response code counts as geo-blocked; any
     * other code or cause type does not.
     */
    private fun isGeoException(exception: ExoPlaybackException): Boolean {
        exception.cause.let { cause ->
            return when (cause) {
                is HttpDataSource.InvalidResponseCodeException -> listOf(403, 451).contains(cause.responseCode)
                else -> return false
            }
        }
    }

    /**
     * An audio error becomes a network error when any cause in the chain is an unknown host;
     * otherwise it becomes a generic audio Exo error.
     */
    private fun toAmaliaAudioExoException(exception: ExoPlaybackException): AmaliaException {
        return when {
            isCausedByUnknownHostException(exception) -> AmaliaAudioNetworkException()
            else -> AmaliaAudioExoException(exception)
        }
    }

    /**
     * Geo blocking is checked before any other mapping. For example, a 403 with an audio source
     * yields AmaliaAudioGeoException without the unknown-host check ever running.
     */
    private fun toAmaliaException(
        exception: ExoPlaybackException,
        source: AmaliaMediaSource?,
    ): AmaliaException =
        if (isGeoException(exception)) {
            when (source) {
                is AudioAmaliaMediaSource,
                -> AmaliaAudioGeoException()

                is VideoAmaliaMediaSource -> AmaliaVideoGeoException()
                // With no source known, both branches fall back to video exception types.
                null -> AmaliaVideoGeoException()
            }
        } else {
            when (source) {
                is AudioAmaliaMediaSource -> toAmaliaAudioExoException(exception)
                is VideoAmaliaMediaSource -> toAmaliaVideoExoException(exception)
                null -> AmaliaVideoGenericExoException(exception)
            }
        }

    /**
     * A 404 for a video source gives the not-found type; any other video error, such as a 500,
     * gives the generic video type.
     */
    private fun toAmaliaVideoExoException(exception: PlaybackException): AmaliaVideoExoException =
        toVideoNotFoundException(exception) ?: AmaliaVideoGenericExoException(exception)

    private fun toVideoNotFoundException(exception: PlaybackException): AmaliaVideoHttpNotFoundExoException? {
        exception.cause.let { cause ->
            return when {
                // As in the geo check, only the direct cause is inspected, so a 404 nested deeper
                // in the chain maps to the generic type.
                cause is HttpDataSource.InvalidResponseCodeException && cause.responseCode == 404 ->
                    AmaliaVideoHttpNotFoundExoException(
                        exception,
                    )
                else -> null
            }
        }
    }

    /**
     * A playback error that is not an ExoPlaybackException ignores the source and becomes
     * AmaliaInternalException.
     */
    fun mapToAmaliaException(
        exception: PlaybackException,
        source: AmaliaMediaSource?,
    ): AmaliaException = when (exception) {
        is ExoPlaybackException -> toAmaliaException(exception, source)
        else -> AmaliaInternalException(exception)
    }
}
