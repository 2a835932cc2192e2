/*
 * Registers the modern video player as an Amalia module. The constructor applies the caller's
 * lambda to a fresh Builder and passes the built settings up. Registration and installation do
 * nothing, and the module's only contribution is the Koin module list playerModernVideoModules.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.modern.video.di.playerModernVideoModules
import org.koin.core.module.Module

class AmaliaPlayerModernVideoModule(
    settingsBuilder: (AmaliaPlayerModernVideoSettings.Builder).() -> Unit
) : AmaliaModule<AmaliaPlayerModernVideoSettings>(
    settings = AmaliaPlayerModernVideoSettings.Builder().apply(settingsBuilder).build()
) {

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    override fun onRegistered() = Unit

    override fun install(context: Context) = Unit

    override fun provideKoinModules(): List<Module> = playerModernVideoModules
}
