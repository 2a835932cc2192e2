package nl.garnolin.mcdpg.amalia.video.overlay.ui

import android.content.Context

import dependencies.ModuleDependencies

import kotlin.reflect.KClass

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.video.overlay.di.videoOverlayModules
import nl.garnolin.mcdpg.amalia.video.overlay.ui.di.videoOverlayUiModules

import org.koin.core.module.Module

/**
 * A module that provides all Video Overlay UI related functionalities.
 *
 * @property theme the Video Overlay UI theme definition.
 * @property featureProvider a provider that exposes the set of enabled / disabled features for the Video Overlay UI.
 * @param propertiesBuilder configures the settings of the Video Overlay Module.
 */
public class AmaliaVideoOverlayUiModule(
    internal val theme: MCDPGVideoOverlayTheme,
    internal val featureProvider: () -> Set<MCDPGVideoOverlayFeature> = { emptySet() },
    propertiesBuilder: AmaliaVideoOverlayUiSettings.Builder.() -> Unit,
) : AmaliaModule<AmaliaVideoOverlayUiSettings>(
    AmaliaVideoOverlayUiSettings.Builder().apply(propertiesBuilder).build()
) {

    // Dependency bindings for the overlay UI come entirely from the Koin modules listed here.
    override fun provideKoinModules(): List<Module> = videoOverlayUiModules + videoOverlayModules

    override fun onRegistered() {
        // Nothing needs to happen here for now.
    }

    override fun install(context: Context) {
        // Nothing needs to happen here for now.
    }

    // Only the default module dependencies are required; registering this module without them is
    // expected to fail.
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> {
        return ModuleDependencies.defaults()
    }
}
