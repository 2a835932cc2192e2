package app.privacy

import android.app.Activity
import android.content.Context
import app.tracking.TrackingConfig
import app.userprofile.UserProfileInitializer
import consent.ConsentDuration
import be.garnolin.privacy.privacygatesdk.Consent
import be.garnolin.privacy.privacygatesdk.OpenModalOptions
import be.garnolin.privacy.privacygatesdk.PrivacyGateSdk
import com.pritefen.extension.appVersion

/**
 * Holds the user's privacy consent and runs the PrivacyGateSdk consent flows.
 */
object ConsentManager : ConsentChecker {
    private lateinit var privacyGateSdk: PrivacyGateSdk
    private var consentCallback: (() -> Unit)? = null
    private var consent: Consent? = null

    private fun applyConsent(
        consentResult: Consent,
        activity: Context?,
    ) {
        // Consent is stored before tracking and the user profile are synced, since those steps may
        // read it back through getConsent.
        consent = consentResult
        TrackingConfig.syncConsent()
        UserProfileInitializer.applyConsent()
        // Runs after every refresh or resurface, not only the first, so the callback must tolerate
        // repeated calls.
        consentCallback?.invoke()

        // Skipped when no context is given; external user ids are then left unchanged.
        activity?.let { app.userprofile.UserProfileInitializer.setExternalUserIds2(it) }
    }


    /**
     * Returns the current consent instance, or null if consent has not been checked yet.
     *
     * Callers must check for null before accessing consent-dependent APIs.
     */
    override fun getConsent(): Consent? {
        return consent
    }

    /**
     * Creates the PrivacyGateSdk and stores the callback that is invoked whenever a new consent is applied.
     *
     * Must be called before [refreshConsent] or [resurfaceConsent].
     *
     * @param context Context passed to the SDK
     * @param onConsentAccepted Callback invoked after each consent update
     */
    fun initialize(
        context: Context,
        onConsentAccepted: (() -> Unit)?,
    ) {
        // lateinit: calling refreshConsent or resurfaceConsent before this assignment throws
        // UninitializedPropertyAccessException.
        privacyGateSdk =
            PrivacyGateSdk(
                "www.newspaper.example",
                context.appVersion,
                context,
                "nl".lowercase(),
                PrivacyGateLoginAdapter(),
            )
        // Replaces any earlier callback; passing null stops notifications.
        consentCallback = onConsentAccepted
    }

    /**
     * Refreshes the user's consent through the PrivacyGateSdk and applies the result.
     *
     * @param activity Activity passed to the SDK
     * @param publicationDomain Publication domain passed to the SDK
     */
    suspend fun refreshConsent(
        activity: Activity,
        publicationDomain: String,
    ): Consent =
        privacyGateSdk.refreshConsent(
            activity,
            publicationDomain,
            OpenModalOptions(null, ConsentDuration.getDuration()),
        ).also { consent ->
            applyConsent(consent, activity)
        }

    /**
     * Resurfaces the consent flow through the PrivacyGateSdk and applies the result.
     *
     * @param activity Activity passed to the SDK
     * @param publicationDomain Publication domain passed to the SDK
     * @param customerId Signed-in customer the consent belongs to, if any
     */
    suspend fun resurfaceConsent(
        activity: Activity,
        publicationDomain: String = "www.newspaper.example",
        customerId: String? = null,
    ): Consent =
        privacyGateSdk.resurface(
            activity,
            publicationDomain,
            OpenModalOptions(customerId, ConsentDuration.getDuration()),
        ).also {
            // Applies the result the same way as refreshConsent, so both flows trigger the sync
            // steps and the callback.
            applyConsent(it, activity)
        }

    /**
     * Checks if a permission is currently granted by the user.
     *
     * @param permission Permission identifier
     * @return true if the permission is granted, false otherwise or when there is no consent
     */
    fun hasPermission(permission: String): Boolean {
        // Without stored consent every check answers false, so features stay off until a flow has
        // completed.
        return getConsent()?.hasCustomPermission(permission) ?: false
    }

    /**
     * Checks if the user has granted consent for a specific purpose.
     *
     * @param purpose Purpose to check
     * @return true if consent is granted for the purpose, false otherwise or when there is no consent
     */
    override fun isPurposeAllowed(purpose: ConsentPurpose): Boolean {
        return getConsent()?.isCustomPurposeAllowed(purpose.purposeString) ?: false
    }

    /**
     * Checks if tracking consent has been granted for a specific tracking category.
     *
     * @param consentKey Key of the tracking consent category
     * @return true if tracking is allowed for the category, false otherwise or when there is no consent
     */
    fun isTrackingConsentGranted(consentKey: String): Boolean {
        // A key absent from the tracking consents map counts as not granted.
        return getConsent()?.trackingConsents?.get(consentKey) ?: false
    }

    /**
     * Retrieves the TCF (Transparency and Consent Framework) string.
     *
     * @return TC string, or empty string if not available
     */
    fun getTcString(): String {
        // Empty string stands for both no consent yet and no TC string in the consent.
        return getConsent()?.tcString ?: ""
    }
}
