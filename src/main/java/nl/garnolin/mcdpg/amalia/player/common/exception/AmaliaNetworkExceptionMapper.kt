/*
 * Converts failures from the network layer into AmaliaExceptions for audio or video. Existing
 * AmaliaExceptions pass through unchanged. Connection failures become network exceptions, and HTTP
 * errors become geo or API exceptions depending on the status code. Any other Exception is wrapped
 * as an internal error. The audio and video entry points only fix the Type.
 */
package nl.garnolin.mcdpg.amalia.player.common.exception

import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioApiException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioGeoException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioNetworkException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaInternalException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaVideoApiException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaVideoGeoException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaVideoNetworkException
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException

/**
 *  Maps AmaliaNetworkException to AmaliaExceptions.
 */
public class AmaliaNetworkExceptionMapper {

    /**
     * Mapping an AmaliaException again returns the same object. A Throwable that is not an
     * Exception is wrapped in a new IllegalArgumentException whose text names it.
     */
    public fun toAmaliaException(throwable: Throwable, type: Type): AmaliaException =
        when (throwable) {
            is AmaliaException -> throwable
            is AmaliaNetworkException.NetworkError -> toNetworkError(type)
            is AmaliaNetworkException.HttpError -> toHttpError(throwable, type)
            is Exception -> AmaliaInternalException(throwable)
            else -> AmaliaInternalException(IllegalArgumentException("Unmappable error: $throwable"))
        }

    public fun toAudioAmaliaException(throwable: Throwable): AmaliaException =
        toAmaliaException(throwable, Type.Audio)

    public fun toVideoAmaliaException(throwable: Throwable): AmaliaException =
        toAmaliaException(throwable, Type.Video)

    private fun toNetworkError(type: Type): AmaliaException = when (type) {
        Type.Audio -> AmaliaAudioNetworkException()
        Type.Video -> AmaliaVideoNetworkException()
    }

    private fun toHttpError(httpError: AmaliaNetworkException.HttpError, type: Type): AmaliaException =
        when(type) {
            // For example, status 451 gives AmaliaAudioGeoException, while status 500 gives
            // AmaliaAudioApiException(500).
            Type.Audio -> if (isGeoBlockResponse(httpError.errorCode)) AmaliaAudioGeoException() else AmaliaAudioApiException(
                httpError.errorCode
            )

            Type.Video -> if (isGeoBlockResponse(httpError.errorCode)) AmaliaVideoGeoException() else AmaliaVideoApiException(
                httpError.errorCode
            )
        }

    /**
     * Only 403 and 451 count as geo-blocking; any other HTTP status is treated as an API error.
     */
    private fun isGeoBlockResponse(code:Int): Boolean = code == 403 || code == 451

    public enum class Type { Audio, Video }
}
