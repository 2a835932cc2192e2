/*
 * Registers the video player as an Amalia module built with the settings Builder's defaults,
 * declaring the default module dependencies and contributing the Koin definitions in
 * videoPlayerModules.
 */
package nl.garnolin.mcdpg.amalia.video.player

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.video.player.ad.AdSettingsProvider
import nl.garnolin.mcdpg.amalia.video.player.di.videoPlayerModules
import org.koin.core.module.Module

class AmaliaVideoPlayerModule : AmaliaModule<AmaliaVideoPlayerSettings>(AmaliaVideoPlayerSettings.Builder().build()), AmaliaKoinComponent {
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> {
        return ModuleDependencies.defaults()
    }

    override fun provideKoinModules(): List<Module> {
        return videoPlayerModules
    }

    override fun onRegistered() {
    }

    /**
     * Relies on videoPlayerModules providing AdSettingsProvider, since the Koin lookup fails
     * otherwise; this starts the ad settings load.
     */
    override fun onInstallationCompleted() {
        getKoin().get<AdSettingsProvider>().init()
    }

    override fun install(context: Context) {
    }
}
