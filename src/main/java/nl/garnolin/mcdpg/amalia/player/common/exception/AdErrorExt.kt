/*
 * Turns an IMA AdError into the player's own AmaliaPlayerError. The IMA error code selects one of
 * two error types, AdLoadError or AdError, and a specific error name. Every branch passes the same
 * message, metadata map and the AdError itself, so only the type and name differ between cases.
 */
package nl.garnolin.mcdpg.amalia.player.common.exception

import com.google.ads.interactivemedia.v3.api.AdError
import com.google.ads.interactivemedia.v3.api.AdError.AdErrorCode
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaPlayerError
import nl.garnolin.mcdpg.amalia.model.exception.ErrorNames
import nl.garnolin.mcdpg.amalia.model.exception.ErrorType

/**
 * Covers every error code: any code without its own branch falls back to AdError with
 * UNKNOWN_ERROR instead of throwing.
 */
public fun AdError.toAmaliaPlayerError(): AmaliaPlayerError {
    // Built once and shared by all branches. A null message becomes an empty string here, but the
    // message argument passed below can still be null.
    val metadata = mapOf(
        "code" to errorCodeNumber,
        "message" to message.orEmpty(),
    )

    return when (errorCode) {
        // An empty VAST response, a request network error and a VAST load timeout all become the
        // generic AD_LOAD_ERROR name, so only the code in metadata tells them apart.
        AdErrorCode.VAST_EMPTY_RESPONSE -> AmaliaPlayerError(
            ErrorType.AdLoadError,
            ErrorNames.AdLoadError.AD_LOAD_ERROR,
            message,
            metadata,
            this,
        )

        AdErrorCode.ADS_REQUEST_NETWORK_ERROR -> AmaliaPlayerError(
            ErrorType.AdLoadError,
            ErrorNames.AdLoadError.AD_LOAD_ERROR,
            message,
            metadata,
            this,
        )

        AdErrorCode.COMPANION_AD_LOADING_FAILED -> AmaliaPlayerError(
            ErrorType.AdLoadError,
            ErrorNames.AdLoadError.COMPANION_AD_LOADING_FAILED,
            message,
            metadata,
            this,
        )

        // A failed ad request is typed AdError, while a network error on the request (above) is
        // typed AdLoadError.
        AdErrorCode.FAILED_TO_REQUEST_ADS -> AmaliaPlayerError(
            ErrorType.AdError,
            ErrorNames.AdError.FAILED_TO_REQUEST_ADS,
            message,
            metadata,
            this,
        )

        AdErrorCode.INTERNAL_ERROR -> AmaliaPlayerError(
            ErrorType.AdError,
            ErrorNames.AdError.INTERNAL_AD_ERROR,
            message,
            metadata,
            this,
        )

        // INVALID_ARGUMENTS is reported under the name INVALID_PARAMS.
        AdErrorCode.INVALID_ARGUMENTS -> AmaliaPlayerError(
            ErrorType.AdError,
            ErrorNames.AdError.INVALID_PARAMS,
            message,
            metadata,
            this,
        )

        // Overlay failures are split across types: loading is an AdLoadError, while playing (the
        // next branch) is an AdError.
        AdErrorCode.OVERLAY_AD_LOADING_FAILED -> AmaliaPlayerError(
            ErrorType.AdLoadError,
            ErrorNames.AdLoadError.OVERLAY_AD_LOADING_FAILED,
            message,
            metadata,
            this,
        )

        AdErrorCode.OVERLAY_AD_PLAYING_FAILED -> AmaliaPlayerError(
            ErrorType.AdError,
            ErrorNames.AdError.OVERLAY_AD_PLAYING_FAILED,
            message,
            metadata,
            this,
        )

        AdErrorCode.PLAYLIST_NO_CONTENT_TRACKING -> AmaliaPlayerError(
            ErrorType.AdError,
            ErrorNames.AdError.PLAYLIST_NO_CONTENT_TRACKING,
            message,
            metadata,
            this,
        )

        AdErrorCode.UNKNOWN_AD_RESPONSE -> AmaliaPlayerError(
            ErrorType.AdError,
            ErrorNames.AdError.UNKNOWN_AD_RESPONSE,
            message,
            metadata,
            this,
        )

        // An explicit UNKNOWN_ERROR code gives the same result as the fallback branch at the end.
        AdErrorCode.UNKNOWN_ERROR -> AmaliaPlayerError(
            ErrorType.AdError,
            ErrorNames.AdError.UNKNOWN_ERROR,
            message,
            metadata,
            this,
        )

        AdErrorCode.VAST_ASSET_NOT_FOUND -> AmaliaPlayerError(
            ErrorType.AdLoadError,
            ErrorNames.AdLoadError.VAST_ASSET_NOT_FOUND,
            message,
            metadata,
            this,
        )

        AdErrorCode.VAST_LINEAR_ASSET_MISMATCH -> AmaliaPlayerError(
            ErrorType.AdLoadError,
            ErrorNames.AdLoadError.VAST_LINEAR_ASSET_MISMATCH,
            message,
            metadata,
            this,
        )

        // Uses the generic AD_LOAD_ERROR name, while VAST_MEDIA_LOAD_TIMEOUT below keeps a name of
        // its own.
        AdErrorCode.VAST_LOAD_TIMEOUT -> AmaliaPlayerError(
            ErrorType.AdLoadError,
            ErrorNames.AdLoadError.AD_LOAD_ERROR,
            message,
            metadata,
            this,
        )

        AdErrorCode.VAST_MALFORMED_RESPONSE -> AmaliaPlayerError(
            ErrorType.AdLoadError,
            ErrorNames.AdLoadError.VAST_MALFORMED_RESPONSE,
            message,
            metadata,
            this,
        )

        AdErrorCode.VAST_MEDIA_LOAD_TIMEOUT -> AmaliaPlayerError(
            ErrorType.AdLoadError,
            ErrorNames.AdLoadError.VAST_MEDIA_LOAD_TIMEOUT,
            message,
            metadata,
            this,
        )

        AdErrorCode.VAST_NONLINEAR_ASSET_MISMATCH -> AmaliaPlayerError(
            ErrorType.AdLoadError,
            ErrorNames.AdLoadError.VAST_NONLINEAR_ASSET_MISMATCH,
            message,
            metadata,
            this,
        )

        AdErrorCode.VAST_TOO_MANY_REDIRECTS -> AmaliaPlayerError(
            ErrorType.AdLoadError,
            ErrorNames.AdLoadError.VAST_TOO_MANY_REDIRECTS,
            message,
            metadata,
            this,
        )

        // This is the last explicit case; every code not matched above reaches the else branch as
        // AdError UNKNOWN_ERROR.
        AdErrorCode.VIDEO_PLAY_ERROR -> AmaliaPlayerError(
            ErrorType.AdError,
            ErrorNames.AdError.VIDEO_PLAY_ERROR,
            message,
            metadata,
            this,
        )

        else -> AmaliaPlayerError(
            ErrorType.AdError,
            ErrorNames.AdError.UNKNOWN_ERROR,
            message,
            metadata,
            this,
        )
    }
}
