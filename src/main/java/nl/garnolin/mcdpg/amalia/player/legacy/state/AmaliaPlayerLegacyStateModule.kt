/*
 * Declares the legacy player state feature as an Amalia module, with settings made by applying the
 * caller's block to a new Builder and building it; the module's work lies in the Koin modules it
 * supplies.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.state

import android.content.Context

import dependencies.ModuleDependencies

import kotlin.reflect.KClass

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.legacy.state.di.playerLegacyStateModules

import org.koin.core.module.Module

/**
 * Amalia Player Legacy State module.
 *
 */
public class AmaliaPlayerLegacyStateModule(
    settingsBuilder: AmaliaPlayerLegacyStateSettings.Builder.() -> Unit,
) : AmaliaModule<AmaliaPlayerLegacyStateSettings>(
    settings = AmaliaPlayerLegacyStateSettings.Builder().apply(settingsBuilder).build(),
) {
    override fun provideKoinModules(): List<Module> = playerLegacyStateModules

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    /**
     * Needs no setup here or on registration below; all it adds comes through the Koin modules.
     */
    override fun install(context: Context) {
        // no-op
    }

    override fun onRegistered() {
        // no-op
    }
}
