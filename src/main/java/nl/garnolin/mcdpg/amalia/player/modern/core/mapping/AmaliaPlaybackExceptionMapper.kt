/*
 * Translates a media3 PlaybackException into the app's AmaliaException types. Anything that is not
 * an ExoPlaybackException becomes an internal exception. Otherwise the HTTP status of the direct
 * cause first decides whether the failure is geo-blocking. The playback type then picks the audio
 * or video exception family, and a null type is handled like video.
 */
package nl.garnolin.mcdpg.amalia.player.modern.core.mapping

import androidx.media3.common.PlaybackException
import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException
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
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType

internal class AmaliaPlaybackExceptionMapper {
  /**
   * Walks the whole cause chain rather than only the direct cause, so a host lookup failure
   * wrapped several levels deep still counts. A null argument returns false.
   */
  private fun isCausedByUnknownHostException(throwable: Throwable? = null): Boolean {
    var current : Throwable? = throwable
    while (current != null) {
      if(current is UnknownHostException) {
        return true
      }
      current = current.cause
    }
    return false
  }

  private fun isGeoException(exoPlaybackException: ExoPlaybackException): Boolean {
    val cause = exoPlaybackException.cause

    return if (cause is InvalidResponseCodeException) {
      // Only the direct cause is inspected, so a 403 or 451 response nested deeper in the chain is
      // not treated as geo-blocking.
      cause.responseCode == 403 || cause.responseCode == 451
    } else {
      false
    }
  }

  private fun toAmaliaAudioExoException(exoPlaybackException: ExoPlaybackException): AmaliaException {
    // Host lookup failures are checked before falling back to the generic audio wrapper; the video
    // path has no such check.
    if (isCausedByUnknownHostException(exoPlaybackException)) {
      return AmaliaAudioNetworkException()
    }
    return AmaliaAudioExoException(exoPlaybackException)
  }

  private fun toAmaliaException(exoPlaybackException: ExoPlaybackException, type: PlaybackType?): AmaliaException {
    val isGeo = isGeoException(exoPlaybackException)
    return if (isGeo) {
      when (type) {
        is PlaybackType.Audio -> AmaliaAudioGeoException()
        is PlaybackType.Video -> AmaliaVideoGeoException()
        // With no playback type known, a geo failure is reported as the video variant.
        null -> AmaliaVideoGeoException()
      }
    } else {
      when (type) {
        is PlaybackType.Audio -> toAmaliaAudioExoException(exoPlaybackException)
        is PlaybackType.Video -> toAmaliaVideoExoException(exoPlaybackException)
        // Unlike a known video type, a null type skips the 404 check and always yields the generic
        // video exception.
        null -> AmaliaVideoGenericExoException(exoPlaybackException)
      }
    }
  }

  private fun toAmaliaVideoExoException(exception: PlaybackException): AmaliaVideoExoException {
    return toVideoNotFoundException(exception) ?: AmaliaVideoGenericExoException(exception)
  }

  private fun toVideoNotFoundException(exception: PlaybackException): AmaliaVideoHttpNotFoundExoException? {
    val cause = exception.cause
    // Only a direct HTTP 404 cause maps to not-found; null tells the caller to fall back to the
    // generic exception.
    return if (cause is InvalidResponseCodeException && cause.responseCode == 404) {
      AmaliaVideoHttpNotFoundExoException(exception)
    } else {
      null
    }
  }

  fun mapToAmaliaException(exception: PlaybackException, type: PlaybackType?): AmaliaException {
    if (exception !is ExoPlaybackException) {
      return AmaliaInternalException(exception)
    }
    return toAmaliaException(exception, type)
  }
}
