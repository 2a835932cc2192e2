/*
 * Forwards each of the SDK's analytics events, with its name and properties unchanged, to the
 * authenticator's didEmitAnalyticsEvent. It keeps no state of its own.
 */
package com.drasalor.auth.authentication

import net.pellatix.pipoidcsdk.PipOidc

/** Hands the sign-in SDK's analytics events to the authenticator's callback. */
class AnalyticsDelegate(private val authenticator: PipOidcAuthenticator) : PipOidc.AnalyticsDelegate {
    override fun onAnalyticsEvent(name: String, properties: Map<String, String>) {
        authenticator.didEmitAnalyticsEvent(name, properties)
    }
}
