/*
 * Result of a userinfo request. Success holds the token string, and each Failure subtype carries
 * an error code, a description and an exception.
 */
package net.pellatix.pipoidcsdk.client.oidc

sealed interface UserinfoResponse {

    sealed class Failure(
        open val error: OidcErrorCode,
        open val errorDescription: String,
        open val exception: Exception?
    ) : UserinfoResponse {

        /**
         * Code and description are fixed, and the exception is required.
         */
        data class NetworkFailure(
            override val exception: Exception
        ) : Failure(
            error = OidcErrorCode.NO_NETWORK,
            errorDescription = "Network connection failure",
            exception = exception
        )

        /**
         * The caller's message becomes the description, and the exception may be null.
         */
        data class UnknownException(
            val message: String,
            override val exception: Exception?
        ) : Failure(
            error = OidcErrorCode.UNKNOWN_ERROR,
            errorDescription = message,
            exception = exception
        )
    }

    data class Success(
        val userinfoToken: String
    ) : UserinfoResponse
}
