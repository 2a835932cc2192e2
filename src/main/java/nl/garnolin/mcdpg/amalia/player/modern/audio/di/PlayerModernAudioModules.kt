/*
 * Declares the Koin dependency graph for the modern audio player and gathers it into
 * playerModernAudioModules. Each definition passes constructor arguments resolved by type through
 * get(), and named qualifiers pick the main dispatcher and the main looper. Definitions marked
 * single give every requester the same instance, so the owner holder, current-player provider,
 * state machine pool, media controller provider and speed repository are shared state. Factory
 * definitions build a new object on each lookup. amaliaModule needs AmaliaModuleRegistry to
 * already hold the audio module when its definitions are first resolved.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.AudioPlaybackSpeedRepository
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.AudioPlayerFactory
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.ConnectedAudioPlayerFactory
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner.AmaliaCurrentAudioPlayerProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner.AudioSharedPlayerOwnerHolder
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.playablecontroller.PlayableMediaControllerFactory
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.AmaliaMediaControllerProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.AudioPlayerProgressTicker
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.statemachine.AmaliaAudioPlayerStateMachinePool
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.LocalAudioPlayerCoordinatorFactory
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.TrackSelector
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.AmaliaPlayerModernAudioModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.exoplayer.ExoPlayerFactory
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.exoplayer.LoadControlFactory
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.statemachine.stateobserver.history.PersistHistoryStateObserverFactory
import nl.garnolin.mcdpg.amalia.player.modern.core.mapping.PlayableHistoryMapper
import nl.garnolin.mcdpg.amalia.util.platform.di.AmaliaKoinQualifierUtilPlatform
import org.koin.dsl.bind

/**
 * Koin builds none of these until they are first requested, so a dependency declared in another
 * module only has to be loaded by the time get() runs.
 */
public val playerModule: Module =
    module {
        // One holder for the whole Koin application, so every consumer that asks for it sees the
        // same owner state.
        single {
            AudioSharedPlayerOwnerHolder()
        }
        single {
            AmaliaCurrentAudioPlayerProvider(
                audioSharedPlayerOwnerHolder = get(),
                audioPlayerFactory = get(),
            )
        }
        // Factory scope gives each requester a separate ticker instance.
        factory {
            AudioPlayerProgressTicker()
        }
        factory {
            PlayableMediaControllerFactory(
                sharedPlayerOwner = get(),
                playableMediaItemMapper = get(),
            )
        }
        // A single pool shared by every ConnectedAudioPlayerFactory, even though those factories
        // are themselves built per request.
        single {
            AmaliaAudioPlayerStateMachinePool(
                stateMachineFactory = get(),
                persistHistoryStateObserverFactory = get(),
                trackingStateObserverFactory = get(),
            )
        }
        factory {
            ConnectedAudioPlayerFactory(
                playableMediaControllerFactory = get(),
                mainDispatcher = get(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
                stateMachinePool = get(),
            )
        }
        single {
            AmaliaMediaControllerProvider(
                context = get(),
                audioPlayerMonitor = get(),
            )
        }
        // Built fresh on each lookup but wired to the singleton media controller provider, so
        // every factory reaches the same controller source.
        factory {
            AudioPlayerFactory(
                mediaControllerProvider = get(),
                connectedAudioPlayerFactory = get(),
                mainDispatcher = get(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
            )
        }
        factory {
            LocalAudioPlayerCoordinatorFactory(
                audioPlayerFactory = get(),
                mainDispatcher = get(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
            )
        }
        single {
            AudioPlaybackSpeedRepository(
                cache = get(),
            )
        }
    }

private val amaliaModule = module {
    // The module instance is looked up in the registry; it must have been registered beforehand
    single {
        // The registry returns null when nothing is registered for the class, and that becomes an
        // IllegalStateException naming the class on first resolution.
        val module: AmaliaModule<*> = get<AmaliaModuleRegistry>().get(AmaliaPlayerModernAudioModule::class)
            ?: error("No module registered for ${AmaliaPlayerModernAudioModule::class}")
        // The registry hands back a wildcard-typed module, so the cast narrows it; a different
        // module type stored under this key would throw ClassCastException here.
        module as AmaliaPlayerModernAudioModule
    }
    factory {
        // Settings are read from the singleton module on every lookup rather than held in a
        // definition of their own.
        get<AmaliaPlayerModernAudioModule>().settings
    }
}

private val historyModule = module(moduleDeclaration = HistoryModuleLambda)

private val mapperModule = module(moduleDeclaration = MapperModuleLambda)

private val stateMachineModule = module(moduleDeclaration = StateMachineModule)

private val sessionCallbackModule = module(moduleDeclaration = SessionCallbackModule)

private val notificationModule = module(moduleDeclaration = NotificationModuleLambda)

private val sessionCustomActionModule = module(moduleDeclaration = SessionCustomActionModule)

private val exoplayerModule = module {
    factory { LoadControlFactory(commonModule = get<AmaliaPlayerCommonModule>()) }
    // Each lookup creates a new selector that uses adaptive track selection to choose between
    // variants.
    factory<TrackSelector> { DefaultTrackSelector(androidContext(), AdaptiveTrackSelection.Factory()) }
    factory<HttpDataSource.Factory> {
        // Cross-protocol redirects are enabled, so an http URL that redirects to https, or the
        // reverse, is followed instead of failing.
        DefaultHttpDataSource.Factory()
            .setAllowCrossProtocolRedirects(true)
    }
    factory<DataSource.Factory> {
        // Network URIs go through the HTTP factory, while local file, asset and content URIs are
        // handled by DefaultDataSource itself.
        DefaultDataSource.Factory(
            androidContext(),
            get<HttpDataSource.Factory>()
        )
    }
    factory<MediaSource.Factory> {
        // Media sources read through the chain above: MediaSource.Factory wraps
        // DataSource.Factory, which wraps HttpDataSource.Factory.
        DefaultMediaSourceFactory(
            get<DataSource.Factory>()
        )
    }
    factory {
        ExoPlayerFactory(
            mediaSourceFactory = get(),
            loadControlFactory = get(),
            looper = get(qualifier = AmaliaKoinQualifierUtilPlatform.mainLooper),
            trackSelector = get()
        )
    }
}

private val monitorModule = module(moduleDeclaration = MonitorModuleLambda)

/**
 * Koin resolves definitions when get() runs, not when modules load, so this order does not have to
 * follow dependency order; the entries must be loaded together for the graph to resolve.
 */
val playerModernAudioModules: List<Module> = listOf(
    amaliaModule,
    historyModule,
    mapperModule,
    notificationModule,
    sessionCustomActionModule,
    sessionCallbackModule,
    exoplayerModule,
    playerModule,
    stateMachineModule,
    trackingModule,
    monitorModule,
)
