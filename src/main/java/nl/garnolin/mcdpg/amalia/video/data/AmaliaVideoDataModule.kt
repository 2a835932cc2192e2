/*
 * Registers the app's video data source as an SDK module. Its settings come from a builder lambda
 * applied at construction, and its Koin modules are the shared videoDataModules list; install and
 * onRegistered have nothing to do.
 */
package nl.garnolin.mcdpg.amalia.video.data

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import integration.VideoDataSource
import nl.garnolin.mcdpg.amalia.video.data.di.videoDataModules
import org.koin.core.module.Module

/**
 * The video data part of the SDK (recommendations) with the app's video data source.
 */
class AmaliaVideoDataModule(
    val videoDataSource: VideoDataSource,
    settingsBuilder: AmaliaVideoDataSettings.Builder.() -> Unit = {},
) : AmaliaModule<AmaliaVideoDataSettings>(
    AmaliaVideoDataSettings.Builder().apply(settingsBuilder).build()
) {
    // Uses the shared default dependency set instead of a list of its own.
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    override fun provideKoinModules(): List<Module> = videoDataModules

    override fun install(context: Context) {}

    override fun onRegistered() {}
}
