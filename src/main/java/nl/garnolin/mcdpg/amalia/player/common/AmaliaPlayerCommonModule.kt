/*
 * Player-common Amalia module that builds its settings once, at construction, by running the
 * caller's lambda on a fresh builder, and hands Koin the shared playerCommonModules list; its
 * registration and install hooks do nothing.
 */
package nl.garnolin.mcdpg.amalia.player.common

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.common.di.playerCommonModules
import org.koin.core.module.Module

/**
 * featureProvider is a lambda, so the feature set is produced on each call; the default returns an
 * empty set.
 */
class AmaliaPlayerCommonModule(
    val featureProvider: () -> Set<MCDPGPlayerCommonFeature> = { setOf<Nothing>() },
    settingsBuilder: (AmaliaPlayerCommonSettings.Builder) -> Unit
) : AmaliaModule<AmaliaPlayerCommonSettings>(
    AmaliaPlayerCommonSettings.Builder().also(settingsBuilder::invoke).build()
) {
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    override fun onRegistered() {
    }

    override fun install(context: Context) {
    }

    override fun provideKoinModules(): List<Module> = playerCommonModules
}
