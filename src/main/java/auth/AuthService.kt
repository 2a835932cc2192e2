/*
 * Wraps a single process-wide PipOidcAuthenticator held in the companion object: instance methods
 * read the login state from it, and companion functions run the login flows. A successful login
 * records the user's sub as the customer id and publishes the new state on a shared flow.
 * authStateFlow follows that flow after first emitting the state read from the current session.
 * LoginActivity, opened by createLoginIntent or startLogin, calls login and returns the outcome.
 */
package auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import analytics.AnalyticsTracker
import com.drasalor.auth.authentication.LoginDrivers
import com.drasalor.auth.authentication.PipOidcAuthenticator
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import net.pellatix.pipoidcsdk.model.LoginResult
import net.pellatix.pipoidcsdk.model.ValidSessionResult

/**
 * The app's sign-in: the user's session with the publisher's login (PipOidc, through
 * [PipOidcAuthenticator]), login flows and the login state. Built with any context; an activity
 * context also answers which screen is on top ([currentRoute]).
 */
class AuthService @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * The shared authenticator is created on first use.
     */
    fun isLoggedIn(): Boolean = authenticator(context).isLoggedIn()

    /** The signed-in user's id as known from the last login; null when logged out. */
    fun getCustomerId(): String? = if (isLoggedIn()) customerId else null

    /** The current login state, then every change to it. */
    fun authStateFlow(): Flow<PipOidcAuthenticator.AuthState> = flow {
        // The current state is read fresh from the session, so a collector gets it even though the
        // shared flow replays nothing.
        emit(stateOf(authenticator(context).getValidSession()))
        emitAll(authStateChanges)
    }

    /**
     * The label of the screen on top in this service's activity (its navigation host's current
     * destination), or null outside an activity with a navigation host.
     */
    fun currentRoute(): String? {
        // When Hilt injects this service, the context is the application context, so this returns
        // null; only an instance built with a FragmentActivity context can reach a navigation
        // host.
        val activity = context as? FragmentActivity ?: return null
        val host = activity.supportFragmentManager.primaryNavigationFragment as? NavHostFragment ?: return null
        // The destination's label is returned, not its id or route; a destination without a label
        // gives null.
        return host.navController.currentDestination?.label?.toString()
    }

    companion object {
        const val EXTRA_LOGIN_DRIVERS = "login_drivers"
        const val EXTRA_SHOW_INTRO = "show_intro"
        const val EXTRA_SESSION_LOGIN = "session_login"
        const val EXTRA_FORCE_LOGIN = "force_login"

        /**
         * Written and read only inside the synchronized authenticator function.
         */
        private var sharedAuthenticator: PipOidcAuthenticator? = null

        @Volatile
        private var customerId: String? = null
        /**
         * The flow has no replay, so a change is seen only by collectors that have already
         * subscribed; the one-slot buffer lets tryEmit hand over a state without suspending.
         */
        private val authStateChanges = MutableSharedFlow<PipOidcAuthenticator.AuthState>(extraBufferCapacity = 1)

        /** One authenticator per process: building it configures the sign-in SDK. */
        @Synchronized
        private fun authenticator(context: Context): PipOidcAuthenticator =
            sharedAuthenticator ?: PipOidcAuthenticator(context.applicationContext, null) { name, properties ->
                AnalyticsTracker.trackEvent(name.toString(), (properties as? Map<*, *>)?.entries?.associate { it.key.toString() to it.value } ?: emptyMap())
            }.also { sharedAuthenticator = it }

        /**
         * Any result other than Success, whatever its reason, is treated as logged out.
         */
        private fun stateOf(session: ValidSessionResult): PipOidcAuthenticator.AuthState =
            if (session is ValidSessionResult.Success) {
                PipOidcAuthenticator.Authenticated(session.accessToken, session.userinfoToken, session.userinfo)
            } else {
                PipOidcAuthenticator.LoggedOut
            }

        /**
         * Runs the login flow from [activity] and answers whether the user is logged in afterwards.
         * A registration asks the login server for its sign-up page instead.
         */
        suspend fun login(
            activity: Activity,
            loginDrivers: LoginDrivers,
            asRegistration: Boolean = false,
            signupExperience: Boolean = false,
            forceLogin: Boolean = false,
        ): Boolean {
            // When the authenticator does not exist yet, it is built from the activity's
            // application context, so the shared instance never holds the activity.
            val authenticator = authenticator(activity)
            val params = loginDrivers.toParams()
            // For example, asRegistration and signupExperience both true add prompt=create and
            // signup_experience=true to the drivers' parameters.
            if (asRegistration) params["prompt"] = "create"
            if (signupExperience) params["signup_experience"] = "true"
            // Only the first outcome of the login flow is awaited, and the call suspends until it
            // arrives.
            val outcome = authenticator.loginFlow(activity, forceLogin, params).first()
            // Both the SDK's success result and a logged-in authenticator are needed; a cancelled
            // or failed flow returns false without emitting a state.
            val loggedIn = (outcome as? PipOidcAuthenticator.LoginSuccess)?.loginResult is LoginResult.Success &&
                authenticator.isLoggedIn()
            if (loggedIn) {
                val state = stateOf(authenticator.getValidSession())
                // The customer id is the sub claim of the user info; it is null when the session
                // read back is not authenticated.
                customerId = (state as? PipOidcAuthenticator.Authenticated)?.userinfo?.sub
                authStateChanges.tryEmit(state)
            }
            return loggedIn
        }

        /** The intent that opens the login screen; its result is RESULT_OK with this intent's data once logged in. */
        fun createLoginIntent(
            activity: Context,
            showIntro: Boolean,
            loginDrivers: LoginDrivers,
            sessionLogin: Boolean = false,
            forceLogin: Boolean = false,
        ): Intent = Intent(activity, LoginActivity::class.java)
            .putExtra(EXTRA_LOGIN_DRIVERS, loginDrivers.toParams())
            .putExtra(EXTRA_SHOW_INTRO, showIntro)
            .putExtra(EXTRA_SESSION_LOGIN, sessionLogin)
            .putExtra(EXTRA_FORCE_LOGIN, forceLogin)

        /** Opens the login screen without waiting for its result. */
        fun startLogin(
            context: Context,
            loginDrivers: LoginDrivers,
            sessionLogin: Boolean = false,
            forceLogin: Boolean = false,
        ) {
            // The intro is never shown when login is started this way.
            val intent = createLoginIntent(context, false, loginDrivers, sessionLogin, forceLogin)
            // Android requires a new task when an activity is started from a context that is not
            // an activity, such as the application.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
