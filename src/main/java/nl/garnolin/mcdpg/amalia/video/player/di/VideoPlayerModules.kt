/*
 * Wires the video player's dependencies into Koin, building ExoPlayer, IMA ads, ad settings,
 * mappers, track handling and a state machine, and exposes six modules as one list.
 * VideoPlayerFactory in playerModule draws on definitions from all the other modules, so the list
 * is meant to be loaded as a whole. The Android context, the qualified main dispatcher, the main
 * looper and the ad HTTP client are resolved from outside this list. Only the registered module,
 * AdSettingsProvider and VideoPlayerTrackStorage are singles; every other definition builds a new
 * instance on each request.
 */
package nl.garnolin.mcdpg.amalia.video.player.di

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.TrackSelector
import android.os.Looper
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.datetime.Clock
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.di.AmaliaKoinQualifierNetwork
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import nl.garnolin.mcdpg.amalia.util.platform.di.AmaliaKoinQualifierUtilPlatform
import nl.garnolin.mcdpg.amalia.video.player.AmaliaVideoPlayerModule
import nl.garnolin.mcdpg.amalia.video.player.ad.AdSettingsApi
import nl.garnolin.mcdpg.amalia.video.player.ad.AdSettingsCache
import nl.garnolin.mcdpg.amalia.video.player.ad.AdSettingsProvider
import nl.garnolin.mcdpg.amalia.video.player.ad.AdSettingsSerializer
import nl.garnolin.mcdpg.amalia.video.player.coordinator.VideoPlayerCoordinatorFactory
import nl.garnolin.mcdpg.amalia.video.player.core.VideoExoPlayerFactory
import nl.garnolin.mcdpg.amalia.video.player.core.VideoPlayerAdsLoaderFactory
import nl.garnolin.mcdpg.amalia.video.player.core.VideoPlayerFactory
import nl.garnolin.mcdpg.amalia.video.player.core.VideoPlayerProgressTicker
import nl.garnolin.mcdpg.amalia.video.player.core.VideoPlayerTrackManager
import nl.garnolin.mcdpg.amalia.video.player.core.VideoPlayerTrackStorage
import nl.garnolin.mcdpg.amalia.video.player.mapper.VideoMediaItemMapper
import nl.garnolin.mcdpg.amalia.video.player.mapper.VideoTrackMapper
import nl.garnolin.mcdpg.amalia.video.player.state.VideoPlayerStateMachine
import nl.garnolin.mcdpg.amalia.video.player.state.VideoPlayerStateReducer
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule = module {
    // Resolved once; checkNotNull throws IllegalStateException with the message below when the
    // registry returns null, so a missing registration fails on the first lookup.
    single {
        // The video player module must have been registered with the SDK beforehand
        val module = checkNotNull(get<AmaliaModuleRegistry>().get(AmaliaVideoPlayerModule::class)) {
            "No module registered for ${AmaliaVideoPlayerModule::class}"
        }
        // The cast throws ClassCastException if the registry returned an object of another type
        // for this key.
        module as AmaliaVideoPlayerModule
    }
    // A factory, so each request reads settings again from the single module instance.
    factory { get<AmaliaVideoPlayerModule>().settings }
}

private val adSettingsModule = module {
    factory {
        val settings: AmaliaSdkSettings = get()
        // Uses the HTTP client qualified for ads instead of any default client.
        val client: AmaliaHttpClient = get(AmaliaKoinQualifierNetwork.adHttpClient)
        AdSettingsApi(client, settings)
    }
    factory { AdSettingsSerializer() }
    // Clock.System gives the cache real wall-clock time; the two get() calls are resolved by
    // parameter type.
    factory { AdSettingsCache(Clock.System, get(), get()) }
    // A single, so every ads loader factory shares one provider; its third argument is the
    // main-thread dispatcher.
    single {
        AdSettingsProvider(
            get(),
            get(),
            get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
        )
    }
}

private val mapperModule = module {
    factory { VideoMediaItemMapper() }
    factory { VideoTrackMapper() }
}

private val exoPlayerModule = module {
    // AdaptiveTrackSelection lets the selector switch between variants as measured bandwidth
    // changes.
    factory<TrackSelector> { DefaultTrackSelector(androidContext(), AdaptiveTrackSelection.Factory()) }
    // Allows redirects between http and https, which DefaultHttpDataSource otherwise refuses.
    factory<HttpDataSource.Factory> { DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true) }
    // DefaultDataSource handles local, asset and content URIs itself and hands http(s) URIs to the
    // factory above.
    factory<DataSource.Factory> { DefaultDataSource.Factory(androidContext(), get<HttpDataSource.Factory>()) }
    // The main looper becomes the player's application looper, so player calls and callbacks
    // belong on the main thread.
    factory {
        VideoExoPlayerFactory(
            get<DataSource.Factory>(),
            get<TrackSelector>(),
            get<Looper>(AmaliaKoinQualifierUtilPlatform.mainLooper),
        )
    }
}

private val stateMachineModule = module {
    factory { VideoPlayerStateReducer(get()) }
    factory { VideoPlayerStateMachine.Factory(get()) }
}

private val playerModule = module {
    factory {
        val context = androidContext()
        val adSettingsProvider: AdSettingsProvider = get()
        val settings: AmaliaSdkSettings = get()
        // getInstance returns the IMA SDK's shared factory rather than a new one.
        val imaSdkFactory = ImaSdkFactory.getInstance()
        VideoPlayerAdsLoaderFactory(context, imaSdkFactory, settings, adSettingsProvider)
    }
    // A single, so stored track choices are shared by every player this graph creates.
    single { VideoPlayerTrackStorage(get(), get()) }
    factory {
        val trackMapper: VideoTrackMapper = get()
        val trackStorage: VideoPlayerTrackStorage = get()
        // Track manager work runs on the main dispatcher, matching the player's main looper.
        val dispatcher: CoroutineDispatcher = get(AmaliaKoinQualifierUtilKotlin.mainDispatcher)
        VideoPlayerTrackManager.Factory(dispatcher, trackMapper, trackStorage)
    }
    factory { VideoPlayerProgressTicker() }
    // Each request yields a fresh VideoPlayerFactory, while the singles it reaches through its
    // dependencies stay shared.
    factory {
        val context = androidContext()
        val adsLoaderFactory: VideoPlayerAdsLoaderFactory = get()
        val exoPlayerFactory: VideoExoPlayerFactory = get()
        val mediaItemMapper: VideoMediaItemMapper = get()
        val progressTicker: VideoPlayerProgressTicker = get()
        val stateMachineFactory: VideoPlayerStateMachine.Factory = get()
        val trackManagerFactory: VideoPlayerTrackManager.Factory = get()
        val dispatcher: CoroutineDispatcher = get(AmaliaKoinQualifierUtilKotlin.mainDispatcher)
        VideoPlayerFactory(
            context,
            adsLoaderFactory,
            exoPlayerFactory,
            dispatcher,
            mediaItemMapper,
            progressTicker,
            stateMachineFactory,
            trackManagerFactory,
        )
    }
    factory { VideoPlayerCoordinatorFactory(get()) }
}

public val videoPlayerModules: List<Module> = listOf(
    amaliaModule,
    adSettingsModule,
    mapperModule,
    exoPlayerModule,
    stateMachineModule,
    playerModule,
)
