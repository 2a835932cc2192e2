/*
 * Defines the Koin definitions the playback module contributes. These are auth helpers as
 * factories, the shared queue and coordinator as singletons, and two view models that read the
 * registered playback module for their configuration. The order of the exported list is the order
 * the modules are handed to Koin.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.di

import nl.garnolin.mcdpg.amalia.audio.playback.AmaliaAudioPlaybackModule
import nl.garnolin.mcdpg.amalia.audio.playback.auth.AmaliaGetAuthPodcastContentUsecase
import nl.garnolin.mcdpg.amalia.audio.playback.auth.AudioAuthGateStarter
import nl.garnolin.mcdpg.amalia.audio.playback.auth.PodcastAuthGateToastFactory
import nl.garnolin.mcdpg.amalia.audio.playback.auth.AuthAudioContentMapper
import nl.garnolin.mcdpg.amalia.audio.playback.current.CurrentAudioViewModel
import nl.garnolin.mcdpg.amalia.audio.playback.tracking.AudioUiInteractionTracker
import nl.garnolin.mcdpg.amalia.audio.playback.ui.AmaliaAudioPlayerViewModel
import nl.garnolin.mcdpg.amalia.audio.playback.ui.ShareInfoStateMapper
import nl.garnolin.mcdpg.amalia.audio.queue.MCDPGAudioQueue
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.module.definition.feature.AmaliaModuleFeatureRegistry
import nl.garnolin.mcdpg.amalia.overlay.ui.style.AmaliaOverlayStyleFactory
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.AudioPlayerCoordinator
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.MCDPGAudioPlayerCoordinator
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Auth helpers built anew on every lookup; the starter gets a new AuthAudioContentMapper each time
 * instead of one from Koin.
 */
private val authModule = module {
    // A factory: each player gets its own starter, whose guard only holds back its own repeated taps.
    factory { AudioAuthGateStarter(get(), AuthAudioContentMapper(), get()) }
    // A new use case for each lookup.
    factory { AmaliaGetAuthPodcastContentUsecase(get()) }
    factory { PodcastAuthGateToastFactory(get(), get()) }
}

/**
 * The now-playing screen's dependencies.
 */
private val currentAudioModule = module {
    // One queue for the app: the intent factory fills it and the player screen lists it.
    single { MCDPGAudioQueue() }
    // The launch and gate activities that run this factory's action queues play through the shared coordinator.
    single<AudioPlayerCoordinator> { MCDPGAudioPlayerCoordinator }
    // Koin's viewModel definition ties each instance to the owner's ViewModel lifecycle.
    viewModel {
        // The playback module must be registered, or error throws an IllegalStateException when
        // the view model is requested.
        CurrentAudioViewModel(
            currentPlayerProvider = get(),
            stringProvider = get(),
            queue = get(),
            module = get<AmaliaModuleRegistry>().get(AmaliaAudioPlaybackModule::class)
                ?: error("No module registered for ${AmaliaAudioPlaybackModule::class}"),
        )
    }
}

// The overlay-hosted audio player (AmaliaAudioPlayerFragment): its view model and the overlay style it opens with.
private val audioPlayerModule = module {
    // One style factory shared by all overlay players.
    single { AmaliaOverlayStyleFactory(get()) }
    viewModel {
        // Unlike the definition above, a missing module is tolerated here: features fall back to
        // an empty set.
        val features = get<AmaliaModuleRegistry>().get(AmaliaAudioPlaybackModule::class)?.featuresConfigCallback?.invoke().orEmpty()
        // Share info is mapped against the same features, so a feature left out of the callback
        // hides what depends on it.
        AmaliaAudioPlayerViewModel(
            stringProvider = get(),
            shareInfoStateMapper = ShareInfoStateMapper(AmaliaModuleFeatureRegistry(features)),
            mainDispatcher = get(qualifier = AmaliaKoinQualifierUtilKotlin.mainDispatcher),
            interactionTracker = AudioUiInteractionTracker(get(), get()),
            sdkSettings = get(),
            currentPlayerProvider = get(),
            controlTracking = get(),
        )
    }
}

/**
 * Exported through AmaliaAudioPlaybackModule.provideKoinModules.
 */
val audioPlaybackModules: List<Module> = listOf(authModule, currentAudioModule, audioPlayerModule)
