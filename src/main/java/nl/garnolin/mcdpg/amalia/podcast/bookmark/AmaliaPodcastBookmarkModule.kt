/*
 * Plugs the bookmark store into the SDK. The caller's settings lambda is applied to a fresh
 * builder and built once, at construction. requiredDependencies returns the shared default set,
 * which AmaliaSdk.install checks. provideKoinModules hands over the bookmark definitions together
 * with the podcast data ones.
 */
package nl.garnolin.mcdpg.amalia.podcast.bookmark

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.podcast.bookmark.di.podcastBookmarkModules
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module

/**
 * The podcast bookmark (listen later) part of the SDK; its Koin list holds the bookmark store.
 */
class AmaliaPodcastBookmarkModule(
    settingsBuilder: AmaliaPodcastBookmarkSettings.Builder.() -> Unit = {},
) : AmaliaModule<AmaliaPodcastBookmarkSettings>(
    AmaliaPodcastBookmarkSettings.Builder().apply(settingsBuilder).build()
) {
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    override fun provideKoinModules(): List<Module> = podcastBookmarkModules

    // There is no setup at install or registration; all wiring goes through the Koin list.
    override fun install(context: Context) {}

    override fun onRegistered() {}
}
