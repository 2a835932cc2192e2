/*
 * Represents the outcome of a userinfo request: Success pairs the userinfo token string with a
 * Userinfo, and each Failure subclass fixes its own OidcErrorCode and message. Unlike
 * AccessTokenResult, message may be null and no subclass narrows exception, so it stays nullable
 * even on NetworkFailure.
 */
package net.pellatix.pipoidcsdk.service.oidc

import net.pellatix.pipoidcsdk.client.oidc.OidcErrorCode
import net.pellatix.pipoidcsdk.model.Userinfo

sealed interface UserinfoResult {
    data class Success(val userinfoToken: String, val userinfo: Userinfo) : UserinfoResult

    sealed class Failure(
        val errorCode: OidcErrorCode,
        val message: String?,
        val exception: Exception?,
    ) : UserinfoResult {

        class NetworkFailure(exception: Exception) :
            Failure(
                errorCode = OidcErrorCode.NO_NETWORK,
                message = "Network connection failure",
                exception = exception,
            )

        class NotLoggedIn :
            Failure(
                errorCode = OidcErrorCode.NOT_LOGGED_IN,
                message = "no valid accessToken found",
                exception = null,
            )

        /**
         * The nullable message is passed through unchanged, so callers must handle a Failure that
         * has no text.
         */
        class UnknownException(message: String?, exception: Exception?) :
            Failure(
                errorCode = OidcErrorCode.UNKNOWN_ERROR,
                message = message,
                exception = exception,
            )
    }
}
