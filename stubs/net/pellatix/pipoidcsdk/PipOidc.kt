// Stand-in for the PipOidc sign-in SDK (OIDC login against the publisher's login server), which
// this build does not have. It reaches no server: the session starts logged out, and login()
// answers Cancelled (no login server here) unless a test's own call, acceptLoginForTest(user),
// gave it an account to log in; logout() ends the session.
package net.pellatix.pipoidcsdk

import android.app.Activity
import android.content.Context
import net.pellatix.pipoidcsdk.model.CheckSessionResult
import net.pellatix.pipoidcsdk.model.LoginResult
import net.pellatix.pipoidcsdk.model.Userinfo
import net.pellatix.pipoidcsdk.model.ValidSessionResult

object PipOidc {
    class Builder {
        var baseUrl: String = ""
        var clientId: String = ""
        var countryCode: String = ""
        var analyticsDelegate: AnalyticsDelegate? = null
        var appSiteLogo: Int = 0
        var appSiteLogoDark: Int = 0
        var appSiteName: String = ""
    }

    /** Receives the SDK's analytics events (name, properties). */
    interface AnalyticsDelegate {
        fun onAnalyticsEvent(name: String, properties: Map<String, String>)
    }

    var configuration: Builder? = null
        private set

    @Volatile
    private var userinfo: Userinfo? = null

    @Volatile
    private var testAccount: Userinfo? = null

    /** Only for tests: the next login() calls log in as [user] (null: logins are cancelled again). */
    fun acceptLoginForTest(user: Userinfo?) {
        testAccount = user
    }

    fun init(configure: Builder.() -> Unit, context: Context) {
        configuration = Builder().apply(configure)
    }

    fun checkSession(): CheckSessionResult =
        if (userinfo != null) CheckSessionResult.LoggedIn else CheckSessionResult.LoggedOut

    suspend fun getValidSession(): ValidSessionResult {
        val user = userinfo ?: return ValidSessionResult.NotLoggedIn
        return ValidSessionResult.Success("access-token-${user.sub}", "userinfo-token-${user.sub}", user)
    }

    suspend fun login(activity: Activity?, forceLogin: Boolean, extraParams: HashMap<String, String>? = null): LoginResult {
        val user = testAccount ?: return LoginResult.Cancelled
        userinfo = user
        configuration?.analyticsDelegate?.onAnalyticsEvent("login_success", extraParams ?: emptyMap())
        return LoginResult.Success(user)
    }

    fun logout() {
        userinfo = null
    }
}
