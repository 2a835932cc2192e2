package app.temptation

import androidx.test.core.app.ApplicationProvider
import auth.AuthService
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGVideoAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProvider
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProviderResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import temptation.TemptationPaywallRepository

/** The paywall gate as Amalia sees it: free video plays, gated video does not while nobody is logged in. */
@RunWith(RobolectricTestRunner::class)
class TemptationAuthProviderTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val temptation = TemptationAuthProvider(TemptationPaywallRepository(context), AuthService(context))
    private val provider: MCDPGAuthProvider = temptation

    @Test
    fun freeVideoIsAllowedAndGatedVideoIsNotWhenLoggedOut() = runBlocking {
        assertEquals(MCDPGAuthProviderResponse.Success.Allowed, provider.checkPlaybackAuthorisation(MCDPGVideoAuthContent.Free("1")))
        assertEquals(MCDPGAuthProviderResponse.Success.NotAllowed, provider.checkPlaybackAuthorisation(MCDPGVideoAuthContent.Authenticated("2")))
        assertEquals(MCDPGAuthProviderResponse.Success.NotAllowed, provider.checkPlaybackAuthorisation(MCDPGVideoAuthContent.Subscribed("3")))
    }

    @Test
    fun requestForSubscribedVideoIsRefusedAndPublishesThePaywall() = runBlocking {
        assertNull(temptation.getState().value.temptationView)

        // The repository builds the paywall view on the main thread, so the request runs elsewhere
        // while the test thread keeps the main looper going.
        val request = async(Dispatchers.IO) {
            provider.requestPlaybackAuthorisation(MCDPGVideoAuthContent.Subscribed("urn:video~12345~x"))
        }
        while (!request.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        val response = request.await()

        assertEquals(MCDPGAuthProviderResponse.Success.NotAllowed, response)
        assertNotNull(temptation.getState().value.temptationView)
    }
}
