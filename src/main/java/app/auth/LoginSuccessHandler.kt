/*
 * Starts a sign-in flow from an authentication state: when the state is logged out, invokeWith
 * opens the login through AuthService for the held activity, as a login rather than a
 * registration, with fixed driver tags.
 */
package app.auth

import androidx.fragment.app.FragmentActivity
import auth.AuthService
import com.drasalor.auth.authentication.LoginDrivers
import com.drasalor.auth.authentication.PipOidcAuthenticator

/**
 * Starts the login flow when the authentication state changes to logged out.
 */
internal class LoginSuccessHandler(private val activity: FragmentActivity) {
    suspend fun invokeWith(state: PipOidcAuthenticator.AuthState) {
        // Any other state returns without doing anything.
        if (state is PipOidcAuthenticator.LoggedOut) {
            // Show login dialog
            AuthService.login(
                activity = activity,
                asRegistration = false,
                signupExperience = true,
                loginDrivers = LoginDrivers(
                    appId = "DS",
                    useCase = "home",
                    campaign = "home"
                )
            )
        }
    }
}
