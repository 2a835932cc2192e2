/*
 * Checks the toast text the podcast auth gate shows for a failed lookup, using the Dutch strings.
 * A network exception gets the no-connection message, and any other exception gets the generic
 * error message. Robolectric's ShadowToast reads back the text of the toast shown last, so each
 * check must follow its own show().
 */
package nl.garnolin.mcdpg.amalia.audio.playback.auth

import androidx.test.core.app.ApplicationProvider
import nl.garnolin.mcdpg.amalia.assets.strings.providers.StringProviderNl
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioNetworkException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PodcastAuthGateToastFactoryTest {

    @Test
    fun aFailedPodcastLookupShowsTheNetworkOrTheGenericErrorText() {
        val factory = PodcastAuthGateToastFactory(ApplicationProvider.getApplicationContext(), StringProviderNl())

        factory.createFrom(AmaliaAudioNetworkException()).show()
        assertEquals("Geen internetverbinding", ShadowToast.getTextOfLatestToast())

        factory.createFrom(IllegalStateException("boom")).show()
        assertEquals("Er is iets misgegaan. Probeer het later opnieuw.", ShadowToast.getTextOfLatestToast())
    }
}
