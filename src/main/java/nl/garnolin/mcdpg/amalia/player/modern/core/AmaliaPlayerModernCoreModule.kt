/*
 * Registers the modern player core as an Amalia module. Its settings come from applying the
 * caller's lambda to a fresh Builder, its dependencies are the ModuleDependencies defaults, and
 * its Koin modules are playerModernCoreModules. install and onRegistered do nothing.
 */
package nl.garnolin.mcdpg.amalia.player.modern.core

import android.content.Context

import dependencies.ModuleDependencies

import kotlin.reflect.KClass

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.modern.core.di.playerModernCoreModules

import org.koin.core.module.Module

class AmaliaPlayerModernCoreModule(
    settingsBuilder: AmaliaPlayerModernCoreSettings.Builder.() -> Unit,
) : AmaliaModule<AmaliaPlayerModernCoreSettings>(
        AmaliaPlayerModernCoreSettings.Builder().apply(settingsBuilder).build(),
    ) {
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> {
        return ModuleDependencies.defaults()
    }

    override fun install(context: Context) {}

    override fun provideKoinModules(): List<Module> {
        return playerModernCoreModules
    }

    override fun onRegistered() {}
}
