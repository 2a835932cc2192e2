/*
 * Starts consent and then the user profile initializer, checks that the profile SDK is set to
 * production with credentials taken from the loaded config, and checks that user ids appear only
 * after consent is given through the dialog.
 */
package app.userprofile

import android.app.AlertDialog
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.privacy.ConsentManager
import be.garnolin.privacy.privacygatesdk.PrivacyGateSdk
import be.pellatix.advertising.cxense.CxenseCredentialProvider
import be.pellatix.advertising.userprofile.config.Environment
import be.pellatix.advertising.userprofile.config.InitConfigHandler
import io.piano.android.cxense.CxenseSdk
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** User profile at app start: the production Cxense config, and the privacy consent passed through. */
@RunWith(RobolectricTestRunner::class)
class UserProfileInitializerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun picksTheCxenseConfigAndPassesConsentThrough() {
        PrivacyGateSdk.resetSdkForTesting(context)
        // No consent callback is needed here.
        ConsentManager.initialize(context, null)
        UserProfileInitializer.initialize(context)
        // Lets setup work posted to the main looper finish before the config is read.
        shadowOf(Looper.getMainLooper()).idle()

        val handler = InitConfigHandler.INSTANCE
        assertEquals(Environment.PRODUCTION, handler.environment)
        assertEquals(
            CxenseCredentialProvider(handler.config.username, handler.config.apiKey),
            CxenseSdk.getInstance().configuration.credentialsProvider,
        )
        // Without consent, no user id is exposed.
        assertEquals(emptyMap<String, String>(), UserProfileInitializer.getUserIds())

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // refreshConsent suspends on the dialog. Idling shows it, the click accepts, and a second
        // idle runs the follow-up work.
        MainScope().launch { ConsentManager.refreshConsent(activity, "www.newspaper.example") }
        shadowOf(Looper.getMainLooper()).idle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Once consent is given, exactly one id key is present.
        assertEquals(setOf("CXENSE"), UserProfileInitializer.getUserIds().keys)
    }
}
