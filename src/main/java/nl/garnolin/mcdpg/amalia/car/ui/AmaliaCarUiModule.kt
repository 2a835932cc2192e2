/*
 * Registers the car UI area. carModules supply its Koin definitions, and once installation is
 * completed, onInstallationCompleted connects the car browse tree to the audio service.
 */
package nl.garnolin.mcdpg.amalia.car.ui

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.car.ui.browser.CarMediaSessionCallbackDelegate
import nl.garnolin.mcdpg.amalia.car.ui.di.carModules
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.callback.MediaSessionCallbackDelegateRegistry
import org.koin.core.module.Module

/**
 * The Android Auto browse tree and playback of the SDK.
 */
class AmaliaCarUiModule(
    settingsBuilder: AmaliaCarUiSettings.Builder.() -> Unit = {},
) : AmaliaModule<AmaliaCarUiSettings>(
    AmaliaCarUiSettings.Builder().apply(settingsBuilder).build()
) {
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    override fun provideKoinModules(): List<Module> = carModules

    override fun install(context: Context) {}

    override fun onRegistered() {}

    /**
     * Hands the audio service's media library session to the car browse tree.
     */
    override fun onInstallationCompleted() {
        // Takes the Koin instance from AmaliaKoinContext and assigns
        // CarMediaSessionCallbackDelegate as the registry's one delegate, so the media library
        // session's requests are answered by the car code.
        val koin = AmaliaKoinContext.instance.requireKoin("Inject koin instances")
        koin.get<MediaSessionCallbackDelegateRegistry>().delegate = koin.get<CarMediaSessionCallbackDelegate>()
    }
}
