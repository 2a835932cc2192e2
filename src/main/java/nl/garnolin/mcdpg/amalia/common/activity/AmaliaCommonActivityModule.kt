/*
 * Registers the common activity module with the module system. It builds its settings when it is
 * constructed, declares the default dependency set, and contributes Koin bindings that look this
 * same module up again from the registry.
 */
package nl.garnolin.mcdpg.amalia.common.activity

import android.content.Context
import dependencies.ModuleDependencies
import nl.garnolin.mcdpg.amalia.common.activity.di.commonHostModules
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module
import kotlin.reflect.KClass

public class AmaliaCommonActivityModule public constructor(settingsBuilder: AmaliaCommonActivitySettings.Builder.() -> Unit) :
AmaliaModule<AmaliaCommonActivitySettings> (
    settings = AmaliaCommonActivitySettings.Builder().apply(settingsBuilder).build(),
) {
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    override fun provideKoinModules(): List<Module> = commonHostModules

    /**
     * Neither installation nor registration needs any work, so both hooks return at once.
     */
    override fun install(context: Context): Unit = Unit

    override fun onRegistered(): Unit = Unit
}
