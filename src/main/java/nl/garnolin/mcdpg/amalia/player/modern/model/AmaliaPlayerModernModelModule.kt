/*
 * Wraps the modern player model as an Amalia module: the constructor applies the caller's lambda
 * to a new settings builder and passes the built settings to the base class.
 */
package nl.garnolin.mcdpg.amalia.player.modern.model

import dependencies.ModuleDependencies
import android.content.Context
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.modern.model.di.playerModernModelModules
import org.koin.core.module.Module

/**
 * The [AmaliaPlayerModernModelModule] is backed by the [playerModernModelModules].
 */
class AmaliaPlayerModernModelModule(
    settingsBuilder: AmaliaPlayerModernModelSettings.Builder.() -> Unit,
) : AmaliaModule<AmaliaPlayerModernModelSettings>(
    settings = AmaliaPlayerModernModelSettings.Builder()
        .apply(settingsBuilder)
        .build(),
) {

    /**
     * Those Koin definitions look this instance up in AmaliaModuleRegistry and fail if it was
     * never registered.
     */
    override fun provideKoinModules(): List<Module> {
        return playerModernModelModules
    }

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> {
        return ModuleDependencies.defaults()
    }

    override fun onRegistered() {
    }

    override fun install(context: Context) {
    }
}
