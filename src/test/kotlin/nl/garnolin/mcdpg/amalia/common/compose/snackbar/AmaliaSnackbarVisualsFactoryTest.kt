/*
 * Checks how AmaliaSnackbarVisualsFactory builds a snackbar from a throwable, using the Dutch
 * string provider for the texts.
 */
package nl.garnolin.mcdpg.amalia.common.compose.snackbar

import java.io.IOException
import nl.garnolin.mcdpg.amalia.assets.strings.providers.StringProviderNl
import org.junit.Assert.assertEquals
import org.junit.Test

class AmaliaSnackbarVisualsFactoryTest {

    private val factory = AmaliaSnackbarVisualsFactory(StringProviderNl())

    @Test
    fun aNetworkCauseSaysThereIsNoConnectionAndEveryFailureOffersRetry() {
        // The IOException is only the cause, wrapped in an IllegalStateException, yet the factory
        // must still pick the no-connection message.
        val network = factory.createFrom(IllegalStateException("load failed", IOException("timeout")))
        assertEquals("Geen internetverbinding. Controleer je verbinding en probeer het opnieuw.", network.message)
        assertEquals(AmaliaSnackbarVisuals.ActionType.Retry, network.actionType)
        assertEquals("Opnieuw laden", network.actionLabel)

        // Any other failure, even one with no message, falls back to the generic text, and the
        // retry action is still offered.
        val other = factory.createFrom(IllegalArgumentException())
        assertEquals("Er is iets misgegaan. Probeer het later opnieuw.", other.message)
        assertEquals(AmaliaSnackbarVisuals.ActionType.Retry, other.actionType)
    }
}
