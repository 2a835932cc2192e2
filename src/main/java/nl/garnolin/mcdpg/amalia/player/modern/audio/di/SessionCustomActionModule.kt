/*
 * Adds factory bindings for the custom-action button provider, handler and session-command mapper,
 * so each injection gets a new instance. Each get() resolves by the expected parameter type from
 * the same container. A type with no binding fails when its consumer is created, not when the
 * module loads.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import org.koin.core.module.Module
import nl.garnolin.mcdpg.amalia.player.modern.audio.AmaliaPlayerModernAudioModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.custom.MediaCustomActionButtonProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.custom.MediaCustomActionHandler
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.custom.MediaCustomActionSessionCommandMapper

internal object SessionCustomActionModule: (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            factory {
                MediaCustomActionButtonProvider(
                    module = get<AmaliaPlayerModernAudioModule>(),
                    customActionMapper = get(),
                    stringProvider = get()
                )
            }
            factory {
                MediaCustomActionHandler(
                    playableMediaItemMapper = get(),
                    controlTracking = get()
                )
            }
            // Needs no dependencies, so building it can never fail on a missing binding.
            factory { MediaCustomActionSessionCommandMapper() }
        }
    }
}
