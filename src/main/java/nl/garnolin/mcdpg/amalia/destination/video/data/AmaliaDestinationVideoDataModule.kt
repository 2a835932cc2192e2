/*
 * Exposes the video destination's data layer as an AmaliaModule. The constructor applies the
 * caller's DSL block to a fresh settings Builder and hands the built settings to the base class.
 * The module declares the default dependencies and provides its Koin modules from
 * videoDestinationDataModules. It does no work when registered or installed.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.destination.video.data.di.videoDestinationDataModules
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module

public class AmaliaDestinationVideoDataModule(
    settingsBuilder: AmaliaDestinationVideoDataSettings.Builder.() -> Unit,
) : AmaliaModule<AmaliaDestinationVideoDataSettings>(
    settings = AmaliaDestinationVideoDataSettings.Builder().apply(settingsBuilder).build(),
) {
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    override fun provideKoinModules(): List<Module> = videoDestinationDataModules

    /**
     * @see [AmaliaModule.onRegistered]
     */
    override fun onRegistered() = Unit

    /**
     * @see [AmaliaModule.install]
     */
    override fun install(context: Context) = Unit
}
