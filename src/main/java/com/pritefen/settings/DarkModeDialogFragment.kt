package com.pritefen.settings

import auth.AuthService
import androidx.navigation.fragment.findNavController
import com.drasalor.auth.authentication.LoginDrivers
import com.pritefen.R
import app.login.LoginPromptDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(LoginPromptDialog::class)
class DarkModeDialogFragment : Hilt_DarkModeDialogFragment() {

    companion object {}

    @Inject
    lateinit var authenticationService: AuthService

    override fun createLoginDrivers(): LoginDrivers {
        return LoginDrivers("DS", "menu", null, "dark_mode", null)
    }

    override fun onLoginReturned() {
        // Nothing is written back when the user is logged out.
        if (authenticationService.isLoggedIn()) {
            // The fallback applies only when there are no arguments at all. The stored value is a
            // string resource id, which is turned into its text below.
            val savedDarkModeId = arguments?.getInt("dark_mode_preference_value") ?: R.string.auto

            //convert the dark mode id to a string
            val darkModeId = getString(savedDarkModeId)

            findNavController().previousBackStackEntry?.savedStateHandle
                ?.set(
                    key = "dark_mode_preference_value",
                    value = darkModeId,
                )
        }
    }
}
