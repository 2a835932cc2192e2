/*
 * Builds the user-profile SDK eagerly during construction. It initialises the profiling service
 * with the environment's config and combines that service's segments and events managers with the
 * in-house data ones. The service's consent and id managers are used as the SDK's own. Once this
 * is done the handler publishes itself through the companion, so the static instance exists only
 * after a handler has been built.
 */
package be.pellatix.advertising.userprofile.config

import android.content.Context
import be.pellatix.advertising.cxense.CxenseUserProfileInitializer
import be.pellatix.advertising.inhousedata.InHouseDataEventsManager
import be.pellatix.advertising.inhousedata.InHouseDataUserSegmentsManager
import be.pellatix.advertising.userprofile.EventsManager
import be.pellatix.advertising.userprofile.UserProfileSDK
import be.pellatix.advertising.userprofile.UserSegmentsManager
import be.pellatix.advertising.userprofile.base.Logger
import be.pellatix.advertising.userprofile.base.model.UserProfileConfig

/**
 * Sets up the user-profile SDK when constructed: picks the Cxense config for the
 * environment, initialises Cxense with it and joins its managers with the in-house data ones.
 * The last handler built is [INSTANCE].
 */
class InitConfigHandler(
    context: Context,
    val platform: Platform,
    val environment: Environment,
    initialisationOptions: List<InitialisationOption> = emptyList(),
) {
    /**
     * This is set before init runs, because property initialisers and init blocks execute in
     * declaration order, and init passes it to the initializer.
     */
    val config: UserProfileConfig.Cxense = cxenseConfig(environment)

    val userProfileSDK: UserProfileSDK

    init {
        // Acceptance builds dispatch Cxense events quickly, so they can be checked while testing.
        val cxense = CxenseUserProfileInitializer(isDebuggable = environment == Environment.ACCEPTANCE)
            .init(context.applicationContext, config)
        val userSegmentsManager = UserSegmentsManager().apply {
            setUserSegmentsManagers(listOf(cxense.userSegmentsManager, InHouseDataUserSegmentsManager()))
        }
        // Only CLEAR_CACHE is acted on here; other options only appear in the log line.
        if (InitialisationOption.CLEAR_CACHE in initialisationOptions) {
            userSegmentsManager.resetCache()
        }
        userProfileSDK = UserProfileSDK(
            consentManager = cxense.consentManager,
            eventsManager = EventsManager(listOf(cxense.eventsManager, InHouseDataEventsManager())),
            userSegmentsManager = userSegmentsManager,
            idManager = cxense.idManager,
        )
        Logger.d("User profile set up for ${platform.name} ($environment), options $initialisationOptions")
        // Assigned last, so INSTANCE never points at a handler whose SDK is still unset; building
        // another handler replaces it.
        INSTANCE = this
    }

    companion object {
        /**
         * Reading INSTANCE before any handler exists throws UninitializedPropertyAccessException.
         * The private setter leaves init as the only writer.
         */
        lateinit var INSTANCE: InitConfigHandler
            private set

        /**
         * Cxense account per environment. The credentials are placeholders: the real account, and
         * the site's segment queries, are not part of this build.
         */
        private fun cxenseConfig(environment: Environment): UserProfileConfig.Cxense =
            when (environment) {
                Environment.PRODUCTION -> UserProfileConfig.Cxense(
                    username = "YOUR_CXENSE_USERNAME",
                    apiKey = "YOUR_CXENSE_API_KEY",
                )
                Environment.ACCEPTANCE -> UserProfileConfig.Cxense(
                    username = "YOUR_CXENSE_ACC_USERNAME",
                    apiKey = "YOUR_CXENSE_ACC_API_KEY",
                )
            }
    }
}
