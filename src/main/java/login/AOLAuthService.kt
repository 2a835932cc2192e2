/*
 * Answers whether login is on from the FEATURE_LOGIN flag, passing option through as the default
 * when the flag is absent.
 */
package login

import featureflags.FeatureFlags

/** Whether the app offers its account login (the login feature flag; [option] is the flag's default). */
object AOLAuthService {
    fun isEnabled(option: String): Boolean = FeatureFlags.isEnabled("FEATURE_LOGIN", option)
}
