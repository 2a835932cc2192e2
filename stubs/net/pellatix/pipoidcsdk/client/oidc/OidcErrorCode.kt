// Stand-in for the PipOidc sign-in SDK's error codes (see PipOidc.kt).
package net.pellatix.pipoidcsdk.client.oidc

enum class OidcErrorCode {
    INVALID_CLIENT_ID,
    NOT_LOGGED_IN,
    NO_NETWORK,
    UNKNOWN_ERROR,
}
