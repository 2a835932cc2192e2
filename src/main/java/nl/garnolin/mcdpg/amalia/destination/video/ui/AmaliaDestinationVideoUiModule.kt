/*
 * Registers the video destination as an Amalia module. The constructor runs the caller's settings
 * lambda through buildSettings and hands the result to the AmaliaModule base. It keeps the icons,
 * the mountpoint, and the ad-property and feature providers for internal use. The Koin modules are
 * chosen from the mountpoint, while install and onRegistered do nothing.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.destination.video.ui.di.videoDestinationModules
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.video.player.model.MCDPGAdTrackingProperties
import org.koin.core.module.Module

/**
 * The video destination module.
 */
class AmaliaDestinationVideoUiModule(
    internal val icons: MCDPGVideoDestinationIcons,
    internal val mountpoint: MCDPGVideoDestinationType,
    internal val adPropertiesProvider: () -> MCDPGAdTrackingProperties,
    internal val featureProvider: () -> Set<MCDPGVideoDestinationFeature> = { emptySet() },
    settingsBuilder: (AmaliaDestinationVideoUiSettings.Builder) -> Unit,
) : AmaliaModule<AmaliaDestinationVideoUiSettings>(buildSettings(settingsBuilder)) {
    // The mountpoint is passed straight to videoDestinationModules, so that type alone picks the
    // Koin bindings this module contributes.
    override fun provideKoinModules(): List<Module> = videoDestinationModules(mountpoint)

    override fun install(context: Context) {

    }

    override fun onRegistered() {

    }

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()
}

private fun buildSettings(
    settingsBuilder: (AmaliaDestinationVideoUiSettings.Builder) -> Unit,
): AmaliaDestinationVideoUiSettings {
    // Settings are built eagerly at construction. A fresh Builder starts with router and launcher
    // both null, and build() copies whatever the lambda set, so an empty lambda yields settings
    // with both null.
    val builder = AmaliaDestinationVideoUiSettings.Builder()
    settingsBuilder.invoke(builder)
    return builder.build()
}
