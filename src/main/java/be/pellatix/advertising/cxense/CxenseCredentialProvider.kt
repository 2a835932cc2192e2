/*
 * Gives the Cxense SDK a fixed username and API key and an empty DMP push persistent id; two
 * providers are equal when both strings match.
 */
package be.pellatix.advertising.cxense

import io.piano.android.cxense.CredentialsProvider

class CxenseCredentialProvider(
        private val cxUser: String,
        private val cxApiKey: String
) : CredentialsProvider {

    override fun getUsername(): String {
        return cxUser
    }

    override fun getApiKey(): String {
        return cxApiKey
    }

    override fun getDmpPushPersistentId() = ""

    override fun equals(other: Any?): Boolean {
        return (null != other && other is CxenseCredentialProvider)
                && cxUser == other.cxUser && cxApiKey == other.cxApiKey
    }

    override fun hashCode(): Int {
        // Summing both hashes keeps hashCode consistent with equals, because equal providers share
        // both strings.
        return cxUser.hashCode() + cxApiKey.hashCode()
    }
}
