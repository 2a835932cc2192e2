/*
 * Plugs the player-compat feature into the Amalia module system: a fresh Builder is set up by the
 * caller's lambda, and its built settings go to the base class.
 */
package nl.garnolin.mcdpg.amalia.player.compat

import android.content.Context
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.compat.di.playerCompatModules
import org.koin.core.module.Module

class AmaliaPlayerCompatModule(
    settingsBuilder: AmaliaPlayerCompatSettings.Builder.() -> Unit
) : AmaliaModule<AmaliaPlayerCompatSettings>(
    AmaliaPlayerCompatSettings.Builder().apply(settingsBuilder).build()
) {

    /**
     * An empty set means no other module must be registered first.
     */
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = setOf()

    override fun provideKoinModules(): List<Module> = playerCompatModules

    override fun onRegistered() {
    }

    override fun install(context: Context) {
    }
}
