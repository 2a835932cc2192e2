/*
 * Adds the session-callback bindings to the Koin module it is given. The delegate registry is a
 * single, so every lookup in the container gets the same instance, which the callbacks can share.
 * The delegated callback and the progress fetcher are factories, so each request builds a new one.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import org.koin.core.module.Module
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.callback.DelegatedMediaLibrarySessionCallback
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.callback.MediaLibrarySessionProgressFetcher
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.callback.MediaSessionCallbackDelegateRegistry
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository

internal object SessionCallbackModule: (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            single<MediaSessionCallbackDelegateRegistry>(
                definition = SessionCallbackModuleLambda1
            )
            factory<DelegatedMediaLibrarySessionCallback>(
                definition = SessionCallbackModuleLambda2
            )
            // Each injection builds a new fetcher. Only the history repository type is written
            // out; the other three arguments are resolved by the fetcher's constructor parameter
            // types.
            factory {
                MediaLibrarySessionProgressFetcher(
                    playerHistoryRepository = get<PlayerHistoryRepository>(),
                    stateMachinePool = get(),
                    playableMediaItemMapper = get(),
                    historyEntityMapper = get()
                )
            }
        }
    }
}
