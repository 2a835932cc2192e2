package nl.garnolin.mcdpg.amalia.car.ui

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.car.ui.di.carModules
import org.koin.core.module.Module

/**
 * The Android Auto browse tree and playback of the SDK.
 */
class AmaliaCarUiModule(
    settingsBuilder: AmaliaCarUiSettings.Builder.() -> Unit = {},
) : AmaliaModule<AmaliaCarUiSettings>(
    AmaliaCarUiSettings.Builder().apply(settingsBuilder).build()
) {
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    override fun provideKoinModules(): List<Module> = carModules

    override fun install(context: Context) {}

    override fun onRegistered() {}
}
