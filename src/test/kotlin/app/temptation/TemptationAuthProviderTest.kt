/*
 * Exercises the playback authorisation provider with the real paywall repository and auth service.
 * It covers video access by login state and content kind, podcasts against the paywall, and a
 * requested podcast check that publishes a paywall view to the provider's state.
 */
package app.temptation

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import auth.AuthService
import kotlinx.coroutines.runBlocking
import net.pellatix.pipoidcsdk.PipOidc
import net.pellatix.pipoidcsdk.model.Userinfo
import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGAudioAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGVideoAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProviderResponse.Success.Allowed
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProviderResponse.Success.NotAllowed
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import temptation.TemptationPaywallRepository
import java.util.concurrent.CompletableFuture

/** The playback paywall as the app hands it to the SDK: in force for a reader without a subscription. */
@RunWith(RobolectricTestRunner::class)
class TemptationAuthProviderTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val provider = TemptationAuthProvider(TemptationPaywallRepository(context), AuthService(context))

    @After
    fun logout() {
        // Clears the accepted test login before logging out, so a signed-in reader never carries
        // over into the next test.
        PipOidc.acceptLoginForTest(null)
        PipOidc.logout()
    }

    /** Runs [block] off the main thread while the main looper (where paywall views are made) keeps turning. */
    private fun <T> offMain(block: suspend () -> T): T {
        // The block runs on the common pool while this thread keeps idling the main looper.
        // Running the block on this thread would block the very looper that the paywall views wait
        // on.
        val future = CompletableFuture.supplyAsync { runBlocking { block() } }
        while (!future.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // get rethrows a failure from the block wrapped in an ExecutionException.
        return future.get()
    }

    @Test
    fun videoNeedsLoginOrSubscriptionAndPodcastHitsTheWall() {
        // Logged out, free video plays, while subscriber-only and login-only video do not.
        assertEquals(Allowed, offMain { provider.checkPlaybackAuthorisation(MCDPGVideoAuthContent.Free("1")) })
        assertEquals(NotAllowed, offMain { provider.checkPlaybackAuthorisation(MCDPGVideoAuthContent.Subscribed("1")) })
        assertEquals(NotAllowed, offMain { provider.checkPlaybackAuthorisation(MCDPGVideoAuthContent.Authenticated("1")) })
        PipOidc.acceptLoginForTest(Userinfo(sub = "reader", email = null))
        // After login, login-only video opens, but subscriber-only video stays closed because the
        // reader has no subscription.
        runBlocking { PipOidc.login(null, false) }
        assertEquals(Allowed, offMain { provider.checkPlaybackAuthorisation(MCDPGVideoAuthContent.Authenticated("1")) })
        assertEquals(NotAllowed, offMain { provider.checkPlaybackAuthorisation(MCDPGVideoAuthContent.Subscribed("1")) })

        // A podcast meets the paywall, while radio plays freely.
        assertEquals(NotAllowed, offMain { provider.checkPlaybackAuthorisation(MCDPGAudioAuthContent.Podcast("urn:a~42~b")) })
        assertEquals(Allowed, offMain { provider.checkPlaybackAuthorisation(MCDPGAudioAuthContent.Radio("radio")) })
    }

    @Test
    fun requestedPodcastPublishesThePaywallView() {
        assertEquals(NotAllowed, offMain { provider.requestPlaybackAuthorisation(MCDPGAudioAuthContent.Podcast("42")) })
        // The request leaves the wall's view in the provider's state for the UI to show.
        assertNotNull(provider.getState().value.temptationView?.view)
    }
}
