/*
 * Implemented by the host app. ConsentService suspends on doLogin and sends the layer's events
 * through onAnalyticsEvent.
 */
package be.garnolin.privacy.privacygatesdk

import android.app.Activity

/**
 * What the app provides to the privacy gate: its login, and its analytics for consent-layer events.
 */
interface PrivacyGateSdkRequiredInterface {
    suspend fun doLogin(activity: Activity): PrivacyGateSdkLoginResult

    fun onAnalyticsEvent(eventName: String, eventBody: Map<String, String>)
}
