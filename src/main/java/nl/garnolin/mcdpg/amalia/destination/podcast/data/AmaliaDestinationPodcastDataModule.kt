/*
 * Registers the podcast data layer as an AmaliaModule. It takes no constructor input, so its
 * settings come from the builder's defaults unless the lambda changes them. Its Koin definitions
 * are the shared podcastDestinationDataModules list, and registration and install do nothing more.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.data

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.destination.podcast.data.di.podcastDestinationDataModules
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module

/**
 * The podcast destination's data layer (mcWorld podcast API, episodes, bookmarks, favourites).
 * Settings are built once, when the module is constructed.
 */
public class AmaliaDestinationPodcastDataModule(
    settingsBuilder: AmaliaDestinationPodcastDataSettings.Builder.() -> Unit = {},
) : AmaliaModule<AmaliaDestinationPodcastDataSettings>(
    settings = AmaliaDestinationPodcastDataSettings.Builder().apply(settingsBuilder).build(),
) {
    // Needs only the default module set of ModuleDependencies.
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    // Returns the same top-level list on every call.
    override fun provideKoinModules(): List<Module> = podcastDestinationDataModules

    override fun onRegistered() = Unit

    override fun install(context: Context) = Unit
}
