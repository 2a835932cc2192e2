/*
 * Registers the shared destination UI as an AmaliaModule. The settings are built from the caller's
 * builder lambda at construction, and the Koin definitions come from commonDestinationUiModules.
 */
package nl.garnolin.mcdpg.amalia.destination.common.ui

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.destination.common.ui.di.commonDestinationUiModules
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module

/**
 * The destinations' shared UI module (platform spacing, screen size). Like the common data module,
 * it builds its settings once.
 */
public class AmaliaDestinationCommonUiModule(
    settingsBuilder: AmaliaDestinationCommonUiSettings.Builder.() -> Unit = {},
) : AmaliaModule<AmaliaDestinationCommonUiSettings>(
    settings = AmaliaDestinationCommonUiSettings.Builder().apply(settingsBuilder).build(),
) {
    // Needs only the default module set of ModuleDependencies.
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    override fun provideKoinModules(): List<Module> = commonDestinationUiModules

    // Registration and install do no work of their own; all wiring goes through the Koin modules.
    override fun onRegistered() = Unit

    override fun install(context: Context) = Unit
}
