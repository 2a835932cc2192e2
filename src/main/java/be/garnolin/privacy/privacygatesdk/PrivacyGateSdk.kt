/*
 * Builds the consent SDK's object graph in its constructor and then exposes one consent provider
 * through three entry points. One MetricsService is shared by the repository, config client,
 * consent client and cache. One ConfigService feeds the consent client, cache and consent service.
 * The consent id resolver is shared by the provider and the consent service. The provider is
 * created once in init, so every public method returns that same instance. The suspend methods
 * delegate to ConsentService first and return the provider only after that call finishes.
 */
package be.garnolin.privacy.privacygatesdk

import android.app.Activity
import android.content.Context
import be.garnolin.privacy.privacygatesdk.client.config.ConfigClient
import be.garnolin.privacy.privacygatesdk.client.consent.ConsentClient
import be.garnolin.privacy.privacygatesdk.client.metrics.MetricsClient
import be.garnolin.privacy.privacygatesdk.observability.MetricsService

const val LOG_TAG = "PRIVACY_GATE_SDK"

class PrivacyGateSdk(
    integratorId: String,
    appVersion: String,
    context: Context,
    language: String? = null,
    private val privacyGateSdkRequiredInterface: PrivacyGateSdkRequiredInterface,
    legacyConsentId: String? = null,
) {

    private val consentService: ConsentService
    private val consentProvider: Consent

    companion object {

        /**
         * Static so it can run without building an SDK instance; it removes every stored consent
         * record held by ConsentRepository for this context.
         */
        fun resetSdkForTesting(context: Context) {
            ConsentRepository.deleteAll(context)
        }
    }

    init {
        // Every component below that takes metrics receives this single MetricsService, so all of
        // them report through the same client built from integratorId and appVersion.
        val metricsClient = MetricsClient(integratorId, appVersion)
        val metrics = MetricsService(metricsClient)
        val consentRepository: ConsentRepository = ConsentRepository(context, metrics)
        val configClient = ConfigClient(metricsService = metrics)
        val configService = ConfigService(configClient, context)
        val consentClient = ConsentClient(configService, metrics)
        // legacyConsentId is handed only to the resolver; the provider and the service both read
        // consent ids through this one object.
        val consentIdResolver = ConsentIdResolver(consentRepository, legacyConsentId)
        val consentCache =
            ConsentCache(integratorId, consentRepository, consentClient, configService, metrics)
        consentProvider = ConsentProviderImpl(context, consentIdResolver)
        consentService = ConsentService(integratorId, language, consentCache, consentIdResolver, configService, metrics, privacyGateSdkRequiredInterface)
        // Runs after the provider and service are built; its return value is discarded, so it is
        // called only for its effect.
        consentIdResolver.getConsentId()
    }

    /** Returns the consent provider. */
    fun getConsent(): Consent {
        return consentProvider
    }

    /**
     * Collects consent through the consent service and returns the consent provider.
     */
    suspend fun refreshConsent(activity: Activity?, publicationDomain: String, options: OpenModalOptions): Consent {
        // The provider is returned only after collectConsent completes or throws; a thrown
        // exception propagates and no provider is returned.
        consentService.collectConsent(activity, publicationDomain, options)
        return consentProvider
    }

    /**
     * Re-surfaces the consent layer through the consent service and returns the consent provider.
     */
    suspend fun resurface(activity: Activity?, publicationDomain: String, options: OpenModalOptions): Consent {
        consentService.resurface(activity, publicationDomain, options)
        return consentProvider
    }
}
