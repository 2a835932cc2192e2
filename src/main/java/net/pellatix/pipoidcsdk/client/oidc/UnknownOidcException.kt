/*
 * Exception whose error code is UNKNOWN_ERROR unless the caller overrides it.
 */
package net.pellatix.pipoidcsdk.client.oidc

internal data class UnknownOidcException(
    override val message: String,
    val errorCode: OidcErrorCode = OidcErrorCode.UNKNOWN_ERROR,
) : Exception(message)
