/*
 * Three Koin modules wire up the modern video player. The first exposes the player module instance
 * that was registered in the module registry, along with its settings. The second provides the
 * video player factory and the local coordinator factory, and the third provides tracking reducer
 * and observer factories plus shared tracking singletons. Koin resolves each get() by type when
 * the component is requested.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.di

import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.player.modern.video.AmaliaPlayerModernVideoModule
import nl.garnolin.mcdpg.amalia.player.modern.video.AmaliaPlayerModernVideoSettings
import nl.garnolin.mcdpg.amalia.player.modern.video.player.VideoPlayerFactory
import nl.garnolin.mcdpg.amalia.player.modern.video.playercoordinator.LocalVideoPlayerCoordinatorFactory
import nl.garnolin.mcdpg.amalia.player.modern.video.tracking.AmaliaVideoPlayerModernPlayerTrackingReducerPool
import nl.garnolin.mcdpg.amalia.player.modern.video.tracking.control.AmaliaVideoPlayerModernControlTracking
import nl.garnolin.mcdpg.amalia.player.modern.video.tracking.observer.AmaliaVideoPlayerModernTrackingStateObserver
import nl.garnolin.mcdpg.amalia.player.modern.video.tracking.player.AmaliaVideoPlayerModernPlayerTrackingReducer
import nl.garnolin.mcdpg.amalia.player.modern.video.tracking.resolver.AmaliaVideoPlayerModernResolverTrackingReducer
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin modules of the modern video player.
 */
val playerModernVideoModules: List<Module> =
    listOf(
        module {
            // The module instance is looked up in the registry it was registered in.
            single<AmaliaPlayerModernVideoModule> {
                (get<AmaliaModuleRegistry>().get(AmaliaPlayerModernVideoModule::class)
                    ?: error("No module registered for ${AmaliaPlayerModernVideoModule::class}")) as AmaliaPlayerModernVideoModule
            }

            // Being a factory, this re-reads module.settings on every request. The module it reads
            // is a single, resolved once through the registry lookup above, which throws if
            // nothing was registered.
            factory<AmaliaPlayerModernVideoSettings> {
                val module = get<AmaliaPlayerModernVideoModule>()
                module.settings
            }
        },
        module {
            // A single, so every consumer in this container receives the same VideoPlayerFactory.
            single<VideoPlayerFactory> { VideoPlayerFactory() }

            factory<LocalVideoPlayerCoordinatorFactory> {
                // The first argument is resolved by type alone. The second uses the mainDispatcher
                // qualifier to pick that specific binding.
                LocalVideoPlayerCoordinatorFactory(
                    get(),
                    get(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
                )
            }
        },
        module {
            factory<AmaliaVideoPlayerModernPlayerTrackingReducer.Factory> {
                // Each get() is resolved from its parameter's type only when this factory is
                // requested, so a missing binding fails at that point, not at startup.
                AmaliaVideoPlayerModernPlayerTrackingReducer.Factory(
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                )
            }

            factory<AmaliaVideoPlayerModernResolverTrackingReducer.Factory> {
                AmaliaVideoPlayerModernResolverTrackingReducer.Factory(
                    get(),
                    get(),
                    get(),
                    get(),
                )
            }

            factory<AmaliaVideoPlayerModernTrackingStateObserver.Factory> {
                AmaliaVideoPlayerModernTrackingStateObserver.Factory(
                    get(),
                )
            }

            // A single, so every consumer shares one pool instance.
            single<AmaliaVideoPlayerModernPlayerTrackingReducerPool> {
                AmaliaVideoPlayerModernPlayerTrackingReducerPool(get())
            }

            // Also a single, so all control tracking goes through one instance.
            single<AmaliaVideoPlayerModernControlTracking> {
                AmaliaVideoPlayerModernControlTracking(get())
            }
        },
    )
