/*
 * Drives the consent layer on top of ConsentCache. collectConsent returns early when
 * ConsentCache.get finds a valid consent, while resurface skips that check. Both then run
 * showConsentLayer, which reports the shown and chosen events to the app, waits for the dialog and
 * stores the choice through ConsentCache.put. A LOGIN choice runs the app's doLogin and reopens
 * the layer unless the login succeeded and a valid consent is then found.
 */
package be.garnolin.privacy.privacygatesdk

import android.app.Activity
import be.garnolin.privacy.privacygatesdk.client.consent.ConsentRecord
import be.garnolin.privacy.privacygatesdk.client.consent.TcData
import be.garnolin.privacy.privacygatesdk.observability.MetricsService
import java.util.concurrent.TimeUnit

/**
 * Runs the consent flows: collecting asks the reader only when the device has no valid consent;
 * resurfacing always asks. The reader accepts all, rejects all, or logs in first (a signed-in
 * reader's consent may already be on the server; otherwise the layer asks again).
 */
class ConsentService(
    private val integratorId: String,
    private val language: String?,
    private val consentCache: ConsentCache,
    private val consentIdResolver: ConsentIdResolver,
    private val configService: ConfigService,
    private val metricsService: MetricsService,
    private val privacyGateSdkRequiredInterface: PrivacyGateSdkRequiredInterface,
) {

    suspend fun collectConsent(activity: Activity?, publicationDomain: String, options: OpenModalOptions) {
        configService.getConfig(integratorId, language)
        val consentId = consentIdResolver.getConsentId()
        if (consentCache.get(consentId) != null) return
        // Without an activity there is nothing to show the dialog over, so the flow ends with no
        // consent stored.
        if (activity == null) {
            metricsService.count("consent_layer_skipped_without_activity")
            return
        }
        showConsentLayer(activity, consentId, publicationDomain, options)
    }

    suspend fun resurface(activity: Activity?, publicationDomain: String, options: OpenModalOptions) {
        if (activity == null) {
            metricsService.count("consent_layer_skipped_without_activity")
            return
        }
        showConsentLayer(activity, consentIdResolver.getConsentId(), publicationDomain, options)
    }

    private suspend fun showConsentLayer(
        activity: Activity,
        consentId: String,
        publicationDomain: String,
        options: OpenModalOptions,
    ) {
        // Without a config the layer has no texts or purposes, so nothing is shown and nothing is
        // stored.
        val config = configService.getConfig(integratorId, language) ?: run {
            metricsService.count("consent_layer_without_config")
            return
        }
        val eventBody = mapOf("publication" to publicationDomain)
        privacyGateSdkRequiredInterface.onAnalyticsEvent("consent_layer_shown", eventBody)
        metricsService.count("consent_layer_shown")
        val choice = ConsentLayer.show(activity, config)
        // Event names come from the enum name in lowercase, for example consent_layer_accept_all,
        // consent_layer_reject_all or consent_layer_login.
        privacyGateSdkRequiredInterface.onAnalyticsEvent("consent_layer_${choice.name.lowercase()}", eventBody)
        if (choice == ConsentLayer.Choice.LOGIN) {
            val loggedIn = privacyGateSdkRequiredInterface.doLogin(activity).loginSuccessful
            // A successful login is not enough on its own: a valid consent for this device's id
            // must also be found through ConsentCache.get.
            if (!loggedIn || consentCache.get(consentId) == null) {
                showConsentLayer(activity, consentId, publicationDomain, options)
            }
            return
        }
        // One answer covers everything: every purpose, permission and tracking category in the
        // config maps to the same Boolean.
        val allowed = choice == ConsentLayer.Choice.ACCEPT_ALL
        // Example: a consentDuration of 30 sets expiresAt to now plus 2,592,000,000 ms. tcString
        // starts as null and gets a value only from the server's save response.
        consentCache.put(
            ConsentRecord(
                consentId = consentId,
                integratorId = integratorId,
                publicationDomain = publicationDomain,
                customerId = options.customerId,
                policyVersion = config.policyVersion,
                tcString = null,
                tcData = TcData(config.customPurposes.associateWith { allowed }),
                customPermissions = config.customPermissions.associateWith { allowed },
                trackingConsents = config.trackingConsents.associateWith { allowed },
                expiresAt = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(options.consentDuration.toLong()),
            )
        )
    }
}
