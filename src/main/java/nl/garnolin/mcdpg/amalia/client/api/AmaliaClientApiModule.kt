/*
 * Plugs the client API into the Amalia module system by supplying its settings, its Koin modules
 * and the default module dependencies, and does no work on registration or install.
 */
package nl.garnolin.mcdpg.amalia.client.api

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.client.api.di.clientApiModules
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module

/**
 * The builder lambda runs once, at construction, on a fresh AmaliaClientSettings before the base
 * class receives it.
 */
public class AmaliaClientApiModule(
    propertiesBuilder: AmaliaClientSettings.() -> Unit,
) : AmaliaModule<AmaliaClientSettings>(
        settings = AmaliaClientSettings().apply(propertiesBuilder),
    ) {
    override fun provideKoinModules(): List<Module> = clientApiModules

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    override fun onRegistered() {
        // Nothing to do
    }

    override fun install(context: Context) {
        // Nothing to initialize
    }
}
