/*
 * Registers the car data area. Settings come from the builder lambda applied to a fresh builder,
 * and carDataModules supply the API, repositories, mapper and search use cases to Koin. The
 * install and registration hooks do nothing.
 */
package nl.garnolin.mcdpg.amalia.car.data

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.car.data.di.carDataModules
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module

/**
 * The Android Auto data (repositories, use cases) of the SDK; the area has no Koin list of its own.
 */
internal class AmaliaCarDataModule(
    settingsBuilder: AmaliaCarDataSettings.Builder.() -> Unit = {},
) : AmaliaModule<AmaliaCarDataSettings>(
    AmaliaCarDataSettings.Builder().apply(settingsBuilder).build()
) {
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    override fun provideKoinModules(): List<Module> = carDataModules

    override fun install(context: Context) {}

    override fun onRegistered() {}
}
