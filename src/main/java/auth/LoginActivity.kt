/*
 * Reads the login drivers and flags from the extras that AuthService.createLoginIntent wrote, runs
 * AuthService.login in the lifecycle scope, and finishes through finishWith.
 */
package auth

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.drasalor.auth.authentication.LoginDrivers
import kotlinx.coroutines.launch

/**
 * Hosts the login flow that [AuthService.createLoginIntent] opens, then finishes with RESULT_OK
 * (handing back the intent's data, e.g. the link that asked for the login) or RESULT_CANCELED.
 * A session login with a session already present finishes at once.
 */
class LoginActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a session login may skip the flow; otherwise even a logged-in user goes through
        // login.
        if (intent.getBooleanExtra(AuthService.EXTRA_SESSION_LOGIN, false) && AuthService(this).isLoggedIn()) {
            finishWith(true)
            return
        }
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val params = intent.getSerializableExtra(AuthService.EXTRA_LOGIN_DRIVERS) as? HashMap<String, String> ?: hashMapOf()
        // Missing keys fall back to the defaults written here; campaign, feature and phase may be
        // null.
        val drivers = LoginDrivers(
            appId = params["app_id"] ?: "DS",
            useCase = params["use_case"] ?: "",
            campaign = params["campaign"],
            feature = params["feature"],
            phase = params["phase"],
        )
        lifecycleScope.launch {
            val loggedIn = AuthService.login(
                this@LoginActivity,
                drivers,
                forceLogin = intent.getBooleanExtra(AuthService.EXTRA_FORCE_LOGIN, false),
            )
            finishWith(loggedIn)
        }
    }

    private fun finishWith(loggedIn: Boolean) {
        // The result intent carries only the incoming data URI, for both outcomes.
        setResult(if (loggedIn) RESULT_OK else RESULT_CANCELED, Intent().setData(intent.data))
        finish()
    }
}
