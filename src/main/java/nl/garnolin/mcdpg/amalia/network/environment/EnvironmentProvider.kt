/*
 * Resolves every backend base URL once, at construction, from the two environments in the
 * settings. One system-property override beats all of them. mcWorld and tts follow apiEnvironment,
 * advertising follows adsEnvironment, and omny is fixed.
 */
package nl.garnolin.mcdpg.amalia.network.environment

import nl.garnolin.mcdpg.amalia.network.AmaliaEnvironment
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkSettings

/**
 * Base URLs of the backends the SDK calls, picked by the API and ADS environments of the
 * [AmaliaNetworkSettings]. When the system property [LOCAL_SERVER_PROPERTY] holds a base URL
 * (a local stand-in server), every backend points there instead.
 */
class EnvironmentProvider(settings: AmaliaNetworkSettings) {

    /**
     * Read once here, so setting the property after this provider exists has no effect. An unset
     * property yields null, and the environment mapping below applies.
     */
    private val localServer: String? = System.getProperty(LOCAL_SERVER_PROPERTY)

    /**
     * The MyChannels content API (video and podcast embeds, widgets, recommendations).
     */
    val mcWorld: String = localServer ?: when (settings.apiEnvironment) {
        // The when has no else branch, so a new AmaliaEnvironment value breaks compilation until
        // every property here maps it.
        AmaliaEnvironment.Production -> "https://mcworld.api.company.example"
        AmaliaEnvironment.Acceptance -> "https://mcworld-preview.api.company.example"
    }

    /**
     * The ad targeting API (ad tags and ad settings); follows the ADS environment.
     */
    val advertising: String = localServer ?: when (settings.adsEnvironment) {
        AmaliaEnvironment.Production -> "https://target.api.company.example"
        AmaliaEnvironment.Acceptance -> "https://target-preview.api.company.example"
    }

    /**
     * The Omny Studio API, which has one platform for both environments.
     */
    val omny: String = localServer ?: "https://omny.api.company.example"

    /**
     * The text-to-speech clips API of article audio.
     */
    val tts: String = localServer ?: when (settings.apiEnvironment) {
        AmaliaEnvironment.Production -> "https://tts.api.company.example"
        AmaliaEnvironment.Acceptance -> "https://tts-preview.api.company.example"
    }

    companion object {
        /**
         * System property with the base URL (e.g. "http://127.0.0.1:40123") of a local server
         * that stands in for all backends.
         */
        const val LOCAL_SERVER_PROPERTY = "amalia.network.localServer"
    }
}
