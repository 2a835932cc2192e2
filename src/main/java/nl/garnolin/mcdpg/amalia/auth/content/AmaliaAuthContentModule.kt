/*
 * Declares the auth content module: its constructor runs the caller's lambda once on a new
 * settings builder and hands the built settings to the base class, which then supplies Koin
 * modules and default dependencies.
 */
package nl.garnolin.mcdpg.amalia.auth.content

import dependencies.ModuleDependencies
import android.content.Context
import nl.garnolin.mcdpg.amalia.auth.content.di.authContentModules
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module
import kotlin.reflect.KClass

public class AmaliaAuthContentModule(
    settingsBuilder: (AmaliaAuthContentSettings.Builder) -> Unit
) : AmaliaModule<AmaliaAuthContentSettings>(
    AmaliaAuthContentSettings.Builder()
        .also(settingsBuilder)
        .build()
) {

    /**
     * Install and registration hooks do nothing for this module.
     */
    override fun install(context: Context) {}

    override fun onRegistered() {}

    override fun provideKoinModules(): List<Module> {
        return authContentModules
    }

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> {
        return ModuleDependencies.defaults()
    }
}
