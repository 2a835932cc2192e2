/*
 * Sets up the user profile SDK and feeds it consent and user ids. initialize builds the SDK
 * config, with options chosen by feature flags and an environment chosen by the current build
 * environment. It then launches initAsync on a main scope to pass in the consent and external ids,
 * and getUserIds reads the ids back from the SDK.
 */
package app.userprofile

import android.content.Context
import featureflags.FeatureFlags
import app.privacy.ConsentManager
import be.pellatix.advertising.userprofile.config.Environment
import be.pellatix.advertising.userprofile.config.InitConfigHandler
import be.pellatix.advertising.userprofile.config.InitialisationOption
import be.pellatix.advertising.userprofile.config.Platform
import com.pritefen.extension.getAuthService
import com.pritefen.extension.isCurrentEnvironment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object UserProfileInitializer : UserIdProvider {

    /**
     * This is evaluated once, when the object is first accessed, so flag changes after that do not
     * alter the options.
     */
    private val initOptions = buildList {
        if (FeatureFlags.isEnabled("FEATURE_USERPROFILE_INIT_OPTION_CLEAR_CACHE",
            "disabled")
        ) {
            add(InitialisationOption.CLEAR_CACHE)
        }

        if (FeatureFlags.isEnabled("FEATURE_USERPROFILE_INIT_OPTION_SHIPPED",
            "disabled")
        ) {
            add(InitialisationOption.SHIPPED)
        }
    }

    fun initialize(context: Context) {
        // This must run before initAsync, which reaches the SDK through
        // InitConfigHandler.INSTANCE.
        InitConfigHandler(
            context,
            Platform("gelderlander"),
            if (isCurrentEnvironment("production")) Environment.PRODUCTION else Environment.ACCEPTANCE,
            initialisationOptions = initOptions
        )

        MainScope().launch {
            initAsync(context)
        }
    }

    /**
     * Passes the current consent, if there is one, to the user profile SDK.
     */
    fun applyConsent() {
        // Without a consent, the SDK's consent provider is left unchanged.
        ConsentManager.getConsent()?.let {
            InitConfigHandler.INSTANCE.userProfileSDK.consentManager.setProvider(it)
        }
    }

    /**
     * Hands the consent and the external user ids to the freshly set-up SDK.
     */
    private fun initAsync(context: Context) {
        applyConsent()
        setExternalUserIds2(context)
    }

    fun setExternalUserIds2(context: Context) {
        val userIds: MutableMap<String, String> = mutableMapOf()
        // With no consent, the pw_id key is still sent, with an empty value.
        val consentId = ConsentManager.getConsent()?.consentId ?: ""
        userIds["pw_id"] = consentId
        val consent = getAuthService(context)
        // If no auth service is available, or it has no customer id, only pw_id is sent.
        if (consent != null) {
            consent.getCustomerId()?.let { userIds["gigya_id"] = it }
        }
        InitConfigHandler.INSTANCE.userProfileSDK.idManager.setExternalUserIds(userIds, context)
    }

    override fun getUserIds(): Map<String, String> {
        return InitConfigHandler.INSTANCE.userProfileSDK.idManager.getUserIds()
    }

}
