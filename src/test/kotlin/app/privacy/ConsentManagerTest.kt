/*
 * Drives the consent manager through a real activity and Robolectric's dialog shadow. Each test
 * resets the privacy SDK and starts the consent manager and the profile initializer, then calls
 * refreshConsent. It checks whether a consent dialog appeared and whether the call finished. store
 * writes a consent record straight to the SDK's repository, so a test can start from stored
 * consent.
 */
package app.privacy

import android.app.AlertDialog
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.userprofile.UserProfileInitializer
import be.garnolin.privacy.privacygatesdk.ConsentRepository
import be.garnolin.privacy.privacygatesdk.PrivacyGateSdk
import be.garnolin.privacy.privacygatesdk.client.consent.ConsentRecord
import be.garnolin.privacy.privacygatesdk.client.consent.TcData
import be.garnolin.privacy.privacygatesdk.client.metrics.MetricsClient
import be.garnolin.privacy.privacygatesdk.observability.MetricsService
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Consent at app start: asked when none is stored, read from the stored TC data otherwise. */
@RunWith(RobolectricTestRunner::class)
class ConsentManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Counts the calls of the callback handed to ConsentManager.initialize.
     */
    private var callbacks = 0

    @Before
    fun start() {
        // Wipes stored consent so each test begins with none. The dialog shadow is reset so
        // getLatestAlertDialog sees only this test's dialogs.
        PrivacyGateSdk.resetSdkForTesting(context)
        ShadowAlertDialog.reset()
        ConsentManager.initialize(context) { callbacks++ }
        UserProfileInitializer.initialize(context)
    }

    /**
     * Starts refreshConsent on the main scope and idles the looper once. The Deferred is then
     * either complete, with no dialog shown, or suspended waiting on the dialog.
     */
    private fun refresh() = MainScope().async {
        ConsentManager.refreshConsent(Robolectric.buildActivity(ComponentActivity::class.java).setup().get(), "www.newspaper.example")
    }.also { shadowOf(Looper.getMainLooper()).idle() }

    private fun store(purposes: Map<String, Boolean>, expiresAt: Long) {
        val repository = ConsentRepository(context, MetricsService(MetricsClient("www.newspaper.example")))
        // The record reuses the repository's consent id and maps the purposes into TcData;
        // expiresAt is in epoch milliseconds.
        repository.save(
            ConsentRecord(repository.getConsentId()!!, "www.newspaper.example", "www.newspaper.example", null, 1, "tc", TcData(purposes),
                emptyMap(), emptyMap(), expiresAt)
        )
    }

    @Test
    fun asksForConsentWhenNoneIsStoredAndRunsTheCallbackOnceGiven() {
        val flow = refresh()
        val layer = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(layer.isShowing)
        // Until the reader answers, the refresh stays suspended and the callback is not called.
        assertFalse(flow.isCompleted)
        assertEquals(0, callbacks)

        layer.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The click's follow-up work is posted to the main looper, so it must run before the
        // result is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(flow.isCompleted)
        assertEquals(1, callbacks)
        assertTrue(ConsentManager.isPurposeAllowed(ConsentPurpose.ANALYTICS))
        assertTrue(ConsentManager.hasPermission("share-ad-targeting-params"))
        assertTrue(ConsentManager.getTcString().isNotEmpty())
    }

    @Test
    fun rejectingStoresAConsentThatAllowsNothing() {
        refresh()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Reset so that the null check below proves the second refresh showed no new dialog.
        ShadowAlertDialog.reset()

        refresh()
        // The rejection was stored, so no dialog appears and every purpose reads as denied.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertFalse(ConsentManager.isPurposeAllowed(ConsentPurpose.PERSONALISATION))
        assertFalse(ConsentManager.hasPermission("share-ad-targeting-params"))
    }

    @Test
    fun isPurposeAllowedReadsTheStoredTcData() {
        store(mapOf("analytics" to true, "personalisation" to false), System.currentTimeMillis() + 60_000)
        ShadowAlertDialog.reset()

        // With valid stored consent, refresh finishes within one looper pass and shows nothing.
        assertTrue(refresh().isCompleted)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertTrue(ConsentManager.isPurposeAllowed(ConsentPurpose.ANALYTICS))
        assertFalse(ConsentManager.isPurposeAllowed(ConsentPurpose.PERSONALISATION))
    }

    @Test
    fun anExpiredConsentIsAskedAgain() {
        // An expiry one millisecond in the past already counts as expired, so consent is asked
        // again.
        store(mapOf("analytics" to true), System.currentTimeMillis() - 1)
        ShadowAlertDialog.reset()

        assertFalse(refresh().isCompleted)
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }
}
