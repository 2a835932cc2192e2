package nl.garnolin.mcdpg.amalia.network

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings
import okhttp3.Interceptor

/**
 * Represents network settings for the Amalia SDK.
 * @param apiEnvironment The environment for the API.
 * @param adsEnvironment The environment for the ADS.
 * @param networkInterceptors A list of network interceptors to apply to network requests.
 */
data class AmaliaNetworkSettings(
    val apiEnvironment: AmaliaEnvironment,
    val adsEnvironment: AmaliaEnvironment,
    val networkInterceptors: List<Interceptor>,
) : AmaliaModuleSettings {
    /**
     * Builder for constructing [AmaliaNetworkSettings] using the Kotlin DSL style.
     * @see AmaliaModuleDsl
     */
    @AmaliaModuleDsl
    class Builder {
        /**
         * Sets the environment for the API.
         */
        var apiEnvironment: AmaliaEnvironment = AmaliaEnvironment.Production

        /**
         * Sets the environment for the ADS.
         */
        var adsEnvironment: AmaliaEnvironment = AmaliaEnvironment.Production

        /**
         * Sets the list of network interceptors.
         */
        var networkInterceptors: List<Interceptor> = emptyList()

        /**
         * Builds the [AmaliaNetworkSettings] based on the set parameters.
         */
        fun build(): AmaliaNetworkSettings {
            // Values are read at build time, so assignments made after build do not affect the
            // returned settings; unset fields stay Production and an empty interceptor list.
            return AmaliaNetworkSettings(
                apiEnvironment,
                adsEnvironment,
                networkInterceptors,
            )
        }
    }
}
