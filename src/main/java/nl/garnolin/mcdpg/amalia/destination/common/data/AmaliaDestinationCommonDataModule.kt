/*
 * Registers the destinations' common data as an SDK module. The constructor applies the settings
 * block to a fresh builder and builds it, and the module hands over its Koin definitions through
 * provideKoinModules.
 */
package nl.garnolin.mcdpg.amalia.destination.common.data

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.destination.common.data.di.commonDestinationDataModules
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module

/**
 * The destinations' shared data module (page-component models). Its DI file gets it back from the
 * module registry and exposes its settings; like the video data module, it builds its settings once.
 */
public class AmaliaDestinationCommonDataModule(
    settingsBuilder: AmaliaDestinationCommonDataSettings.Builder.() -> Unit,
) : AmaliaModule<AmaliaDestinationCommonDataSettings>(
    settings = AmaliaDestinationCommonDataSettings.Builder().apply(settingsBuilder).build(),
) {
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    override fun provideKoinModules(): List<Module> = commonDestinationDataModules

    /**
     * Registration and installation need no work of their own; everything goes through the Koin
     * list.
     */
    override fun onRegistered() = Unit

    override fun install(context: Context) = Unit
}
