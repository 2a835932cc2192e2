/*
 * Declares the podcast destination as an Amalia module. The constructor builds the settings from
 * the required colours, navigator, back-button flag and any extra builder steps, then hands them
 * to the base class. Koin modules supply the destination's dependencies.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.di.podcastDestinationModules
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor
import org.koin.core.module.Module

/**
 * The podcast destination's UI. [featureProvider] gives the features switched on (read each time a
 * page asks); the settings are built once, when the module is constructed.
 */
class AmaliaDestinationPodcastUiModule(
    primaryColor: AmaliaModuleSettingsColor,
    secondaryColor: AmaliaModuleSettingsColor,
    navigator: MCDPGPodcastDestinationNavigator,
    showTopLevelBackButton: Boolean,
    internal val featureProvider: () -> Set<MCDPGDestinationPodcastUiFeature> = { emptySet() },
    settingsBuilder: AmaliaDestinationPodcastUiSettings.Builder.() -> Unit = {},
) : AmaliaModule<AmaliaDestinationPodcastUiSettings>(
    AmaliaDestinationPodcastUiSettings.Builder(primaryColor, secondaryColor, navigator, showTopLevelBackButton)
        .apply(settingsBuilder)
        .build()
) {
    // Returns the same podcastDestinationModules list on every call.
    override fun provideKoinModules(): List<Module> = podcastDestinationModules

    // Nothing is set up on install or when the module is registered; it only contributes Koin
    // modules and settings.
    override fun install(context: Context) = Unit

    override fun onRegistered() = Unit

    // Depends only on the default module set.
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()
}
