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

/**
 * Koin graph for the modern audio player. Each get() is resolved lazily when its owner is first
 * created, so every dependency must be declared in this module or another loaded one.
 */
public val playerModule: Module =
    module {
        // One holder for the whole app, so every provider sees the same current player owner.
        single {
            AudioSharedPlayerOwnerHolder()
        }
        single {
            AmaliaCurrentAudioPlayerProvider(
                currentAudioPlayerOwnerHolder = get(),
                connectedPlayerFactory = get(),
                localAudioPlayerCoordinatorFactory = get(),
            )
        }
        // A new ticker per request, bound to the application context so it cannot hold an
        // Activity.
        factory {
            AudioPlayerProgressTicker(
                context = androidContext(),
            )
        }
        factory {
            PlayableMediaControllerFactory(
                storage = get(),
            )
        }
        // A single pool, so state machines stay shared across every connected player built by the
        // factories below.
        single {
            AmaliaAudioPlayerStateMachinePool(
                amaliaAudioPlayerStateMachineFactory = get(),
                persistHistoryStateObserverFactory = get(),
                trackingStateObserverFactory = get(),
            )
        }
        // Factories are recreated on each get(); shared state lives only in the singletons they
        // receive.
        factory {
            ConnectedAudioPlayerFactory(
                playableMediaControllerFactory = get(),
                coroutineDispatcher = get(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
                amaliaAudioPlayerStateMachinePool = get(),
            )
        }
        // One media controller provider app-wide, so the session connection is not duplicated.
        single {
            AmaliaMediaControllerProvider(
                context = get(),
                crashlyticsAudioPlayerMonitor = get(),
            )
        }
        factory {
            AudioPlayerFactory(
                mediaControllerFactory = get(),
                connectedAudioPlayerFactory = get(),
                coroutineDispatcher = get(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
            )
        }
        factory {
            LocalAudioPlayerCoordinatorFactory(
                audioPlayerFactory = get(),
                coroutineDispatcher = get(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
            )
        }
        // Singleton so every caller reads and writes one stored playback speed.
        single {
            AudioPlaybackSpeedRepository(
                storage = get(),
            )
        }
    }
