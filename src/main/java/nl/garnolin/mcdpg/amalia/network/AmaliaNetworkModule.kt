/*
 * Declares the network module. The constructor folds the two environments into
 * AmaliaNetworkSettings, the module depends on no other module, its hooks do nothing, and
 * networkModules supplies its Koin definitions.
 */
package nl.garnolin.mcdpg.amalia.network

import android.content.Context
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.network.di.networkModules
import org.koin.core.module.Module

/**
 * Creates the Amalia network module (shared HTTP clients, interceptors and backend URLs), which can
 * be registered through the Amalia SDK instance.
 *
 * @param apiEnvironment The environment for the API.
 * @param adsEnvironment The environment for the ADS.
 */
class AmaliaNetworkModule(
    apiEnvironment: AmaliaEnvironment,
    adsEnvironment: AmaliaEnvironment,
) : AmaliaModule<AmaliaNetworkSettings>(
    settings = AmaliaNetworkSettings.Builder().apply {
        /**
         * Inside apply, the bare names are the constructor parameters, which shadow the builder's
         * properties, so this. is needed to assign to the builder.
         */
        this.apiEnvironment = apiEnvironment
        this.adsEnvironment = adsEnvironment
    }.build(),
) {
    /**
     * The network module needs no other module.
     * @suppress
     */
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = emptySet()

    /**
     * Specifies the module's Koin module instances.
     * @suppress
     */
    override fun provideKoinModules(): List<Module> = networkModules

    /**
     * @suppress
     */
    override fun onRegistered() {}

    /**
     * @suppress
     */
    override fun install(context: Context) {}
}
