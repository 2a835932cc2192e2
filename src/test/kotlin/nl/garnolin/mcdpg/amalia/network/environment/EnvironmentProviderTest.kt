/*
 * Builds EnvironmentProvider from AmaliaNetworkSettings with separate API and ads environments. It
 * checks which backend hosts each environment controls, and that the local server system property
 * overrides all of them.
 */
package nl.garnolin.mcdpg.amalia.network.environment

import nl.garnolin.mcdpg.amalia.network.AmaliaEnvironment
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class EnvironmentProviderTest {

    private fun provider(api: AmaliaEnvironment, ads: AmaliaEnvironment) =
        EnvironmentProvider(AmaliaNetworkSettings(api, ads, emptyList()))

    @After
    fun clearLocalServer() {
        // System properties are shared by the whole JVM, so the override is removed after every
        // test to keep it from reaching later tests.
        System.clearProperty(EnvironmentProvider.LOCAL_SERVER_PROPERTY)
    }

    @Test
    fun apiEnvironmentPicksContentAndTtsHostsAndAdsEnvironmentPicksTheAdHost() {
        val production = provider(AmaliaEnvironment.Production, AmaliaEnvironment.Production)
        val acceptanceApi = provider(AmaliaEnvironment.Acceptance, AmaliaEnvironment.Production)
        val acceptanceAds = provider(AmaliaEnvironment.Production, AmaliaEnvironment.Acceptance)

        assertNotEquals(production.mcWorld, acceptanceApi.mcWorld)
        assertNotEquals(production.tts, acceptanceApi.tts)
        // Changing only the API environment must leave the ad host untouched.
        assertEquals(production.advertising, acceptanceApi.advertising)

        assertEquals(production.mcWorld, acceptanceAds.mcWorld)
        assertNotEquals(production.advertising, acceptanceAds.advertising)
    }

    @Test
    fun theLocalServerPropertyPointsEveryBackendAtTheLocalServer() {
        // Set before the provider is built, so the override applies whether the provider reads it
        // on construction or on access.
        System.setProperty(EnvironmentProvider.LOCAL_SERVER_PROPERTY, "http://127.0.0.1:4321")

        val provider = provider(AmaliaEnvironment.Acceptance, AmaliaEnvironment.Production)

        // List(4) repeats the same address once for each of the four hosts read below, even though
        // the API environment is Acceptance.
        assertEquals(
            List(4) { "http://127.0.0.1:4321" },
            listOf(provider.mcWorld, provider.advertising, provider.omny, provider.tts),
        )
    }
}
