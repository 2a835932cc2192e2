/*
 * Exception whose error code is INVALID_CLIENT_ID unless the caller overrides it.
 */
package net.pellatix.pipoidcsdk.client.oidc

internal data class InvalidClientIdException(
    override val message: String,
    val errorCode: OidcErrorCode = OidcErrorCode.INVALID_CLIENT_ID,
) : Exception(message)
