/*
 * Plugs the plain Kotlin helpers into the SDK's module system with default settings and the
 * default dependency set. Its only real work is handing utilKotlinModules to Koin, since
 * registration and installation do nothing.
 */
package nl.garnolin.mcdpg.amalia.util.kotlin

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.util.kotlin.di.utilKotlinModules
import org.koin.core.module.Module

/**
 * Module of the SDK's plain Kotlin helpers, such as the delayed loopable task factory.
 */
class AmaliaUtilKotlinModule : AmaliaModule<AmaliaUtilKotlinSettings>(AmaliaUtilKotlinSettings.Builder().build()) {

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    override fun onRegistered() {
    }

    override fun install(context: Context) {
    }

    override fun provideKoinModules(): List<Module> = utilKotlinModules
}
