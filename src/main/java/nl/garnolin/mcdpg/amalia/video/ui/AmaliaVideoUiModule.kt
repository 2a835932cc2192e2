/*
 * Registers the legacy video views as an SDK module: settings are built once at construction from
 * a fresh builder, Koin modules come from videoUiModules, and install points the shared router's
 * fullscreen intent at this module's activity.
 */
package nl.garnolin.mcdpg.amalia.video.ui

import android.content.Context
import android.content.Intent
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.compat.router.AmaliaRouter
import nl.garnolin.mcdpg.amalia.video.ui.di.videoUiModules
import nl.garnolin.mcdpg.amalia.video.ui.view.fullscreen.MCDPGFullscreenVideoActivity
import org.koin.core.module.Module

/**
 * The legacy video player views of the SDK (skins, error view, recommendations).
 */
class AmaliaVideoUiModule(
    val featureProvider: () -> Set<MCDPGVideoFeature> = { emptySet() },
    settingsBuilder: AmaliaVideoUiSettings.Builder.() -> Unit = {},
) : AmaliaModule<AmaliaVideoUiSettings>(
    AmaliaVideoUiSettings.Builder().apply(settingsBuilder).build()
) {
    // Dependencies are whatever ModuleDependencies.defaults returns.
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    override fun provideKoinModules(): List<Module> = videoUiModules

    /** The players' fullscreen control (AmaliaRouter.requestFullscreen) opens this module's fullscreen screen. */
    override fun install(context: Context) {
        // A global assignment: the module installed last decides which activity fullscreen opens.
        AmaliaRouter.fullscreenIntentCreator = { Intent(it, MCDPGFullscreenVideoActivity::class.java) }
    }

    // Nothing happens on registration; all setup is in install.
    override fun onRegistered() {}
}
