/*
 * Runs the consent refresh in a coroutine, then starts MainActivity and finishes, strictly in that
 * order. The main screen therefore never opens before the refresh has returned or failed.
 */
package com.pritefen

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.privacy.ConsentManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The way into the app from home and from the widget: asks for (or refreshes) the privacy consent
 * first, then opens the main screen with the link it was started with, if any. A failed consent
 * flow is reported and the app opens all the same, with the consent it had.
 */
class ConsentPrivacyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            try {
                ConsentManager.refreshConsent(this@ConsentPrivacyActivity, "www.newspaper.example")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            // Only the launch intent's action and data are passed on; its extras are not.
            startActivity(
                Intent(this@ConsentPrivacyActivity, MainActivity::class.java)
                    .setAction(intent.action)
                    .setData(intent.data)
            )
            // Finishing keeps this screen off the back stack, so pressing back on the main screen
            // does not return here.
            finish()
        }
    }
}
