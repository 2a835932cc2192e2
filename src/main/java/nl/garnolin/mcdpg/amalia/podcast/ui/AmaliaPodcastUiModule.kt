/*
 * Registers the podcast embeds with the SDK. The settings come from applying the caller's lambda
 * to an empty builder, the Koin list is audioModules, and install and onRegistered do nothing.
 * featureProvider defaults to no features and is kept as a lambda, so the set is computed when it
 * is asked for.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.podcast.ui.di.audioModules
import org.koin.core.module.Module

/**
 * The podcast embeds (single episode and playlist) of the SDK.
 */
class AmaliaPodcastUiModule(
    val featureProvider: () -> Set<AmaliaPodcastUiFeature> = { emptySet() },
    settingsBuilder: AmaliaPodcastUiSettings.Builder.() -> Unit = {},
) : AmaliaModule<AmaliaPodcastUiSettings>(
    AmaliaPodcastUiSettings.Builder().apply(settingsBuilder).build()
) {
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    override fun provideKoinModules(): List<Module> = audioModules

    override fun install(context: Context) {}

    override fun onRegistered() {}
}
