/*
 * Represents the outcome of an access-token request: either Success with the token string, or one
 * of three Failure kinds. Each Failure subclass fixes its own OidcErrorCode and message, so
 * callers can branch over every case with an exhaustive when.
 */
package net.pellatix.pipoidcsdk.service.oidc

import net.pellatix.pipoidcsdk.client.oidc.OidcErrorCode

sealed interface AccessTokenResult {
    data class Success(val accessToken: String) : AccessTokenResult

    sealed class Failure(
        val errorCode: OidcErrorCode,
        val message: String,
        open val exception: Exception?,
    ) : AccessTokenResult {

        /**
         * Overrides exception as non-null, so a NetworkFailure always exposes its cause without a
         * null check.
         */
        class NetworkFailure(override val exception: Exception) :
            Failure(
                errorCode = OidcErrorCode.NO_NETWORK,
                message = "Network connection failure",
                exception = exception,
            )

        class NoValidAccessToken :
            Failure(
                errorCode = OidcErrorCode.NOT_LOGGED_IN,
                message = "No valid accessToken present. Login required.",
                exception = null,
            )

        class UnknownException(message: String, exception: Exception?) :
            Failure(
                errorCode = OidcErrorCode.UNKNOWN_ERROR,
                message = message,
                exception = exception,
            )
    }
}
