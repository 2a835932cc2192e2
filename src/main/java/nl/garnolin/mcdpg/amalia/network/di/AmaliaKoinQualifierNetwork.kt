package nl.garnolin.mcdpg.amalia.network.di

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinQualifier
import org.koin.core.qualifier.Qualifier

/**
 * Koin qualifiers of the network module's shared clients and JSON configuration.
 */
object AmaliaKoinQualifierNetwork : AmaliaKoinQualifier {
    /**
     * The [nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient] of the MyChannels content API.
     */
    val mcWorldHttpClient: Qualifier = name("mcWorldHttpClient")

    /**
     * The [nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient] of the ad targeting API.
     */
    val adHttpClient: Qualifier = name("adHttpClient")

    /**
     * A lenient [kotlinx.serialization.json.Json] that ignores unknown keys of API responses.
     */
    val apiLenientJson: Qualifier = name("apiLenientJson")
}
