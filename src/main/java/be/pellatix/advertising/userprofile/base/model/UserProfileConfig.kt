package be.pellatix.advertising.userprofile.base.model

/**
 * Config of a user-profile service.
 */
sealed class UserProfileConfig {

    /**
     * Cxense (Piano DMP): account credentials, and where segments come from: persisted queries
     * that give the site groups, or the site groups themselves, per segment key.
     */
    data class Cxense(
        val username: String,
        val apiKey: String,
        val persistedQueryIds: Map<String, String>? = null,
        val siteGroupIds: Map<String, Set<String>>? = null,
    ) : UserProfileConfig()
}
