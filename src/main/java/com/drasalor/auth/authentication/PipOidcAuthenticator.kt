/*
 * Wraps the PipOidc SDK: constructing the class initializes the SDK with the application context
 * and a builder configured here, and the other methods delegate to the SDK's static login and
 * session calls. The token getters and both flows go through getValidSession, so each call asks
 * the SDK afresh instead of caching tokens. The flows turn the suspending login into a Flow that
 * emits once and then stays open until the collector cancels.
 */
package com.drasalor.auth.authentication

import branding.DefaultSiteLogos
import sitelogo.SiteLogoSource
import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import net.pellatix.pipoidcsdk.PipOidc
import net.pellatix.pipoidcsdk.model.CheckSessionResult
import net.pellatix.pipoidcsdk.model.LoginResult
import net.pellatix.pipoidcsdk.model.Userinfo
import net.pellatix.pipoidcsdk.model.ValidSessionResult

class PipOidcAuthenticator(private val context: Context, private val logoProvider: SiteLogoSource?, val didEmitAnalyticsEvent: (Any?, Any?) -> Unit) {
    init {
        // Runs once per constructed instance, so each new PipOidcAuthenticator calls PipOidc.init
        // again.
        initPipOidc()
    }

    private fun initPipOidc() {
        PipOidc.init({
            configureOidc(this)
        }, context.applicationContext)
    }

    private fun configureOidc(builder: PipOidc.Builder) {
        builder.baseUrl="https://login.daily-courier.example"
        builder.clientId="YOUR_CLIENT_ID"
        builder.countryCode="NL"
        builder.analyticsDelegate = AnalyticsDelegate(this)
        // When logoProvider returns a logo, that logo fills both the light and dark slots; the two
        // defaults differ only when the provider is null or yields null.
        builder.appSiteLogo = this.logoProvider?.getLogo()?:DefaultSiteLogos.light
        builder.appSiteLogoDark = this.logoProvider?.getLogo()?: DefaultSiteLogos.dark
        builder.appSiteName = "Daily Courier"
    }

    fun isLoggedIn(): Boolean{
        val session = PipOidc.checkSession()
        return session is CheckSessionResult.LoggedIn
    }
    /**
     * Returns null for any non-Success session result, such as a logged-out user, instead of
     * throwing.
     */
    suspend fun getAccessToken2(): String? = getValidSession().let {
         (it as? ValidSessionResult.Success)?.accessToken
    }
    suspend fun getUserinfoToken2(): String? = getValidSession().let {
        (it as? ValidSessionResult.Success)?.userinfoToken
    }

    suspend fun getValidSession(): ValidSessionResult = PipOidc.getValidSession()

    // Suspends on the SDK login and returns its result.
    suspend fun login(activity: Activity?, forceLogin: Boolean): LoginResult =
        PipOidc.login(activity, forceLogin)

    fun loginFlow(activity: Activity, forceLogin: Boolean, extraParams: HashMap<String, String>?): Flow<LoginOutcome> =
        callbackFlow {
            // Wraps whatever LoginResult the SDK returns in LoginSuccess, so collectors must
            // inspect loginResult to tell the outcomes apart.
            trySend(LoginSuccess(PipOidc.login(activity, forceLogin, extraParams)))
            // callbackFlow throws if its block returns without awaitClose; this keeps the flow
            // open after the single emission until the collector cancels.
            awaitClose()
        }

    fun authStateFlow(activity: FragmentActivity, forceLogin: Boolean): Flow<AuthState> =
        callbackFlow {
            // The login result is discarded; the emitted state depends only on the session queried
            // afterwards.
            PipOidc.login(activity, forceLogin)
            val session = PipOidc.getValidSession()
            trySend(
                if (session is ValidSessionResult.Success) {
                    Authenticated(session.accessToken, session.userinfoToken, session.userinfo)
                } else {
                    LoggedOut
                }
            )
            awaitClose()
        }

    sealed interface LoginOutcome
    class LoginSuccess(val loginResult: LoginResult) : LoginOutcome

    sealed interface AuthState
    object LoggedOut : AuthState
    class Authenticated(
        val accessToken: String,
        val userinfoToken: String,
        val userinfo: Userinfo
    ) : AuthState
}
