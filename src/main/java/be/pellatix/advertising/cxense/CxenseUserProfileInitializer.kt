/*
 * Sets up Cxense from a config and returns managers that share one SDK instance. The SDK first
 * gets the config's credentials, plus a ten-second dispatch period in debuggable builds. A single
 * consent manager then acts as the consent reader for the id, segments and events managers, so all
 * of them see the same consent state.
 */
package be.pellatix.advertising.cxense

import android.content.Context
import be.pellatix.advertising.cxense.eventhandlers.CxenseConsentManager
import be.pellatix.advertising.userprofile.base.UserProfileInitializer
import be.pellatix.advertising.userprofile.base.model.InitializationResult
import be.pellatix.advertising.userprofile.base.model.UserProfileConfig
import java.util.concurrent.TimeUnit

internal class CxenseUserProfileInitializer(
        private val cxenseSdkFactory: CxenseSdkFactory = CxenseSdkFactory,
        private val isDebuggable: Boolean = false
) : UserProfileInitializer<UserProfileConfig.Cxense> {

    @Suppress("TooGenericExceptionThrown")
    override fun init(
            applicationContext: Context,
            config: UserProfileConfig.Cxense
    ): InitializationResult {
        val cxenseSdk = cxenseSdkFactory.create().also {
            it.configuration.credentialsProvider = CxenseCredentialProvider(
                    config.username, config.apiKey
            )
            if (isDebuggable) {
                // With a ten-second period, events are sent soon after they are recorded while
                // debugging.
                it.configuration.dispatchPeriod(10, TimeUnit.SECONDS)
            }
        }
        val cxenseConsentManager = CxenseConsentManager()
        val cxenseIdManager = CxenseIdManager(cxenseSdk, cxenseConsentManager)
        // Without this listener, changes in consent would never reach the SDK's consent settings.
        cxenseConsentManager.addListener(cxenseIdManager)
        return InitializationResult(
                consentManager = cxenseConsentManager,
                userSegmentsManager = CxenseUserSegmentsManager(
                        cxenseSdk = cxenseSdk,
                        consentReader = cxenseConsentManager,
                        persistedQueryIds = config.persistedQueryIds,
                        siteGroupIds = config.siteGroupIds
                ),
                eventsManager = CxenseEventsManager(
                        cxenseSdk = cxenseSdk,
                        consentReader = cxenseConsentManager
                ),
                idManager = cxenseIdManager
        )
    }
}
