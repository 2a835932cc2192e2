/*
 * Maps a media3 playback failure onto the app's AmaliaPlayerError by sorting the exception's type
 * into a category, an error name, a message and extra data. Four mutable locals start at unknown
 * defaults, and the branch matching the exception type overwrites the ones it knows. Renderer
 * failures are narrowed further by why the decoder failed to start, and source failures by the
 * HTTP response code.
 */
package nl.garnolin.mcdpg.amalia.player.common.exception

import androidx.media3.common.PlaybackException
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil

import nl.garnolin.mcdpg.amalia.model.exception.AmaliaPlayerError
import nl.garnolin.mcdpg.amalia.model.exception.ErrorNames
import nl.garnolin.mcdpg.amalia.model.exception.ErrorType

/**
 *  Converts Exception to [AmaliaPlayerError]
 */
fun PlaybackException.toAmaliaPlayerError(): AmaliaPlayerError {
    // Stays null unless a branch sets it, and becomes an empty message at the end.
    var details: String? = null
    var errorCode: ErrorNames.ErrorName = ErrorNames.Unknown.UNKNOWN
    var type: ErrorType = ErrorType.Unknown
    val metaData: MutableMap<String, Any> = mutableMapOf()

    // A plain PlaybackException gives a null type, which matches no branch. It and any unlisted
    // type keep the Unknown defaults, with an empty message and no data.
    when ((this as? ExoPlaybackException)?.type) {
        ExoPlaybackException.TYPE_RENDERER -> {
            type = ErrorType.DeviceError
            // Other renderer failures stay DeviceError with the UNKNOWN name and no details.
            if ((this as ExoPlaybackException).rendererException is MediaCodecRenderer.DecoderInitializationException) {
                val decoderInitException =
                    cause as MediaCodecRenderer.DecoderInitializationException

                val decoderName = decoderInitException.codecInfo?.name
                // A null codec name means no decoder was picked at all; a named one means that
                // decoder was found but failed to start.
                when {
                    decoderName == null -> {
                        when {
                            // The query failure is checked first, so a failed query is reported as
                            // such even when a secure decoder was required.
                            decoderInitException.cause is MediaCodecUtil.DecoderQueryException -> {
                                errorCode = ErrorNames.DeviceError.QUERYING_DECODERS_FAILED
                                details = "Error querying decoders"
                            }

                            decoderInitException.secureDecoderRequired -> {
                                errorCode = ErrorNames.DeviceError.NO_SECURE_DECODER
                                details = "This device does not provide a secure decoder for " +
                                    decoderInitException.mimeType
                            }

                            else -> {
                                errorCode = ErrorNames.DeviceError.NO_DECODER
                                details = "This device does not provide a decoder for " +
                                    decoderInitException.mimeType
                            }
                        }
                    }

                    else -> {
                        errorCode = ErrorNames.DeviceError.INSTANTIATING_DECODER_FAILED
                        details = "Unable to instantiate decoder ${decoderName}"
                    }
                }
            }
        }

        ExoPlaybackException.TYPE_SOURCE -> {
            type = ErrorType.ContentError
            errorCode = ErrorNames.ContentError.UNRECOGNIZED_MEDIA_FORMAT
            details = this.message
            // Only HTTP status errors add data. A 404 keeps UNRECOGNIZED_MEDIA_FORMAT but records
            // statusCode 404, while a 403 or 451 becomes NOT_ALLOWED.
            cause?.also { cause ->
                if (cause is HttpDataSource.InvalidResponseCodeException) {
                    val statusCode = cause.responseCode
                    if ((statusCode == 403) || (statusCode == 451)) {
                        errorCode = ErrorNames.ContentError.NOT_ALLOWED
                    }
                    metaData["statusCode"] = statusCode
                    // A missing response message is stored as an empty string, so the map never
                    // holds null.
                    metaData["statusMessage"] = cause.responseMessage ?: ""
                }
            }
        }

        // Matched as a literal type value and reported as a memory error.
        2004 -> {
            type = ErrorType.DeviceError
            errorCode = ErrorNames.DeviceError.MEMORY
            details = this.message
        }

        ExoPlaybackException.TYPE_REMOTE -> {
            type = ErrorType.RemoteError
            errorCode = ErrorNames.RemoteError.REMOTE_ERROR
            details = (this as ExoPlaybackException).localizedMessage
        }

        ExoPlaybackException.TYPE_UNEXPECTED -> {
            type = ErrorType.Unexpected
            errorCode = ErrorNames.Unexpected.UNEXPECTED
            details = (this as ExoPlaybackException).localizedMessage
        }
    }

    // The original exception is kept alongside the mapped fields.
    return AmaliaPlayerError(
        type = type,
        name = errorCode,
        message = details ?: "",
        data = metaData,
        exception = this,
    )
}
