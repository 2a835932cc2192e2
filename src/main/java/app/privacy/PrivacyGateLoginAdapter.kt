/*
 * Implements the privacy SDK's required interface by handing its login and analytics callbacks to
 * the app's own services. doLogin runs AuthService login with fixed onboarding drivers and wraps
 * the boolean outcome for the SDK.
 */
package app.privacy

import auth.AuthService
import android.app.Activity
import be.garnolin.privacy.privacygatesdk.PrivacyGateSdkLoginResult
import be.garnolin.privacy.privacygatesdk.PrivacyGateSdkRequiredInterface
import com.drasalor.auth.authentication.LoginDrivers
import analytics.AnalyticsTracker
import java.util.HashMap

internal class PrivacyGateLoginAdapter : PrivacyGateSdkRequiredInterface {
    override suspend fun doLogin(activity: Activity): PrivacyGateSdkLoginResult {
        val loginDrivers = LoginDrivers(
            appId = "DS",
            useCase = "app_onboarding",
            phase = "app_onboarding",
        )

        val loginSuccessful = AuthService.login(activity, loginDrivers)
        return PrivacyGateSdkLoginResult(loginSuccessful)
    }

    override fun onAnalyticsEvent(eventName: String, eventBody: Map<String, String>) {
        // The event body is copied into a HashMap before it is passed to the tracker.
        AnalyticsTracker.trackEvent(eventName, HashMap(eventBody))
    }
}
