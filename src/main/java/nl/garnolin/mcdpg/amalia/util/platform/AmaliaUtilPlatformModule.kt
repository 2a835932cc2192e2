/*
 * Plugs the Android helpers into the SDK's module system with default settings and the default
 * dependency set. Its only real work is handing utilPlatformModules to Koin, since registration
 * and installation do nothing.
 */
package nl.garnolin.mcdpg.amalia.util.platform

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.util.platform.di.utilPlatformModules
import org.koin.core.module.Module

/**
 * Module of the SDK's Android helpers: hardware info, system UI visibility and intent routers.
 */
class AmaliaUtilPlatformModule : AmaliaModule<AmaliaUtilPlatformSettings>(AmaliaUtilPlatformSettings.Builder().build()) {

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    override fun onRegistered() {
    }

    override fun install(context: Context) {
    }

    override fun provideKoinModules(): List<Module> = utilPlatformModules
}
