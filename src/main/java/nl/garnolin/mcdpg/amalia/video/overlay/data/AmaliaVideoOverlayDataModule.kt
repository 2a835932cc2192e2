/*
 * Registers the overlay data layer as an Amalia module. The settings come from applying the
 * caller's lambda to a fresh builder, Koin definitions come from videoOverlayDataModules, and the
 * dependencies are ModuleDependencies.defaults(); registration and install do nothing here.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.data

import android.content.Context

import dependencies.ModuleDependencies

import kotlin.reflect.KClass

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.video.overlay.data.di.videoOverlayDataModules

import org.koin.core.module.Module

class AmaliaVideoOverlayDataModule(
    settingsBuilder: AmaliaVideoOverlayDataSettings.Builder.() -> Unit,
) : AmaliaModule<AmaliaVideoOverlayDataSettings>(
    AmaliaVideoOverlayDataSettings.Builder()
        .apply(settingsBuilder)
        .build(),
) {
    override fun onRegistered() {
    }

    override fun install(context: Context) {
    }

    override fun provideKoinModules(): List<Module> =
        videoOverlayDataModules

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> =
        ModuleDependencies.defaults()
}
