/*
 * Builds the Koin dependency graph for the podcast destination UI and exposes it as a single list
 * of modules. The Amalia module instance is fetched from an AmaliaModuleRegistry that the wider
 * graph must supply, and its settings are served from that instance. View models, snackbar
 * visuals, tracking reducers and share helpers get their constructor arguments by type through
 * get(), so every parameter needs a matching binding somewhere in the loaded graph. Coroutine
 * dispatchers are chosen by qualifier, and the detail and episode view models receive their id as
 * a parameter when they are injected.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.di

import nl.garnolin.mcdpg.amalia.destination.podcast.ui.AmaliaDestinationPodcastUiModule
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.error.SnackbarVisualsFactory
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.favourites.DefaultFavouritesViewModel
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail.DetailViewModel
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.episode.PodcastEpisodePageViewModel
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.HomeViewModel
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.share.ShareBitmapWriter
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.share.ShareIntentProvider
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.tracking.PodcastDestinationInteractionTracking
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.tracking.PodcastDestinationInteractionTrackingReducer
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.tracking.PodcastDestinationInteractionTrackingReducerDetail
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.tracking.PodcastDestinationInteractionTrackingReducerHome
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.tracking.PodcastDestinationTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import properties.TrackerProperties as TrackingKeys

private val amaliaModule: Module =
    module {
        // The registry lookup runs once, on first resolution. If nothing is registered,
        // checkNotNull throws IllegalStateException with the message below, and the cast fails
        // with ClassCastException if the registered object has another type.
        single {
            val registry: AmaliaModuleRegistry = get()
            checkNotNull(registry.get(AmaliaDestinationPodcastUiModule::class)) {
                "No module registered for ${AmaliaDestinationPodcastUiModule::class}"
            } as AmaliaDestinationPodcastUiModule
        }

        // A factory, so settings are read again from the singleton module on each resolution
        // instead of being cached.
        factory { get<AmaliaDestinationPodcastUiModule>().settings }
    }

private val viewModelModule: Module =
        module {
            // The IO dispatcher comes first and the main dispatcher second. The eight unqualified
            // get() calls are matched to the remaining constructor parameters purely by position
            // and type.
            viewModel {
                HomeViewModel(
                    get(AmaliaKoinQualifierUtilKotlin.ioDispatcher),
                    get(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                )
            }

            // Callers must pass the series id, for example with parametersOf, because the
            // destructuring reads the first injected parameter as a String. Only the fifth
            // argument, the main dispatcher, is qualified.
            viewModel { (seriesId: String) ->
                DetailViewModel(
                    seriesId,
                    get(),
                    get(),
                    get(),
                    get(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
                    get(),
                    get(),
                    get(),
                    get(),
                )
            }

            // The episode id is taken from the injection parameters in the same way, followed by
            // six dependencies resolved by type.
            viewModel { (episodeId: String) -> PodcastEpisodePageViewModel(episodeId, get(), get(), get(), get(), get(), get()) }

            viewModel {
                DefaultFavouritesViewModel(
                    get(),
                    get(),
                )
            }
        }

private val snackbarModule: Module =
        module {
            factory {
                SnackbarVisualsFactory(
                    get(),
                    get(),
                )
            }
        }

private val trackingModule: Module =
        module {
            factory {
                PodcastDestinationInteractionTracking(
                    get(),
                    get(),
                )
            }
            factory {
                PodcastDestinationInteractionTrackingReducer(
                    get(),
                )
            }
            factory {
                PodcastDestinationInteractionTrackingReducerHome(
                    get(),
                )
            }
            factory {
                PodcastDestinationInteractionTrackingReducerDetail(
                    get(),
                )
            }
            // This is a single, so one properties provider is shared across the graph, while the
            // tracking and reducer classes above are created anew on each request. TrackingKeys is
            // the aliased TrackerProperties object and is passed in directly rather than resolved
            // from Koin.
            single {
                PodcastDestinationTrackingPropertiesProvider(
                    trackerProperties = TrackingKeys,
                    monitor = get(),
                    sdkSettings = get(),
                )
            }
        }

private val shareModule: Module =
        module {
            factory {
                ShareBitmapWriter(
                    context = get(),
                )
            }
            // The shareBitmapWriter comes from the factory above, so each ShareIntentProvider gets
            // its own ShareBitmapWriter instance.
            factory {
                ShareIntentProvider(
                    context = get(),
                    shareBitmapWriter = get(),
                )
            }
        }

/**
 * The module vals are private, so this list is the only way consumers load these definitions, and
 * all five are loaded together.
 */
val podcastDestinationModules: List<Module> =
    listOf(
        amaliaModule,
        snackbarModule,
        trackingModule,
        viewModelModule,
        shareModule,
    )
