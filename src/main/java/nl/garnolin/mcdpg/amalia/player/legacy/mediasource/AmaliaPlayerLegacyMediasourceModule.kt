/*
 * Plugs the legacy media source into the Amalia module system: the constructor builds settings
 * from the caller's lambda, and the overrides supply its Koin modules and default dependencies
 * while doing nothing on registration or install.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource

import android.content.Context
import dependencies.ModuleDependencies
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.di.playerLegacyMediasourceModules
import org.koin.core.module.Module as KoinModule
import kotlin.reflect.KClass

/**
 * Amalia module that provides the Koin modules of the legacy media source.
 */
public class AmaliaPlayerLegacyMediasourceModule(
    settingsBuilder: (AmaliaPlayerLegacyMediasourceSettings.Builder.() -> Unit)
) : AmaliaModule<AmaliaPlayerLegacyMediasourceSettings>(
    settings = settingsBuilder.let {
        /**
         * The lambda runs against a fresh builder, so each module instance gets its own settings,
         * which build() then passes to the base class.
         */
        AmaliaPlayerLegacyMediasourceSettings.Builder()
            .apply(it)
            .build()
    }
) {

    @Suppress("EmptyFunctionBlock")
    override fun onRegistered() = Unit

    override fun provideKoinModules(): List<KoinModule> = playerLegacyMediasourceModules

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> =
        ModuleDependencies.defaults()

    override fun install(context: Context) {}
}
