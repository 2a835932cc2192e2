/*
 * Plugs the modern audio player into the module system. Its settings come from running the
 * caller's block on a Builder that starts with default notification icons. It supplies
 * playerModernAudioModules as its Koin definitions and declares the default dependency set. Once
 * installation completes, it fetches the media controller provider from the shared Koin context
 * and asks it for a controller.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio

import android.content.Context
import kotlin.reflect.KClass
import org.koin.core.module.Module as KoinModule
import dependencies.ModuleDependencies
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.di.playerModernAudioModules
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.AmaliaMediaControllerProvider

public class AmaliaPlayerModernAudioModule(
    settingsBuilder: AmaliaPlayerModernAudioSettings.Builder.() -> Unit,
) : AmaliaModule<AmaliaPlayerModernAudioSettings>(
        AmaliaPlayerModernAudioSettings.Builder()
            .apply(settingsBuilder)
            .build(),
    ) {

    override fun provideKoinModules(): List<KoinModule> {
        return playerModernAudioModules
    }

    override fun onRegistered() {
    }

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> {
        return ModuleDependencies.defaults()
    }

    /**
     * This runs after installation, when the provider can be resolved from the shared Koin
     * context.
     */
    override fun onInstallationCompleted() {
        val provider = AmaliaKoinContext.instance
            .requireKoin("Inject koin instances")
            .get<AmaliaMediaControllerProvider>()
        // The block is empty; the call is made only for its effect of obtaining the controller,
        // not to use it.
        provider.withController { }
    }

    override fun install(context: Context) {
    }
}
