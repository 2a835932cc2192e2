/*
 * Holds a login's reporting fields and turns them into a new parameter map on each toParams call.
 */
package com.drasalor.auth.authentication

/**
 * Why a login was started, sent along with it for reporting: the app ("DS"), the use case that
 * asked for it (e.g. "menu", "deeplink"), and where known the campaign (or link, or template),
 * the feature and the phase.
 */
data class LoginDrivers(
    val appId: String,
    val useCase: String,
    val campaign: String? = null,
    val feature: String? = null,
    val phase: String? = null,
) {
    /** The drivers as extra parameters of the login request; absent ones are left out. */
    fun toParams(): HashMap<String, String> {
        // app_id and use_case are always set. For example, appId "DS" and useCase "menu" with only
        // phase "2" give three entries, and no campaign or feature key.
        val params = hashMapOf("app_id" to appId, "use_case" to useCase)
        campaign?.let { params["campaign"] = it }
        feature?.let { params["feature"] = it }
        phase?.let { params["phase"] = it }
        return params
    }
}
