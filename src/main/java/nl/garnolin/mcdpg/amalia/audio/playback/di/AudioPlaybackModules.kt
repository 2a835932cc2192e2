package nl.garnolin.mcdpg.amalia.audio.playback.di

import nl.garnolin.mcdpg.amalia.audio.playback.AmaliaAudioPlaybackModule
import nl.garnolin.mcdpg.amalia.audio.playback.auth.AmaliaGetAuthPodcastContentUsecase
import nl.garnolin.mcdpg.amalia.audio.playback.auth.AudioAuthGateStarter
import nl.garnolin.mcdpg.amalia.audio.playback.auth.PodcastAuthGateToastFactory
import nl.garnolin.mcdpg.amalia.audio.playback.auth.AuthAudioContentMapper
import nl.garnolin.mcdpg.amalia.audio.playback.current.CurrentAudioViewModel
import nl.garnolin.mcdpg.amalia.audio.queue.MCDPGAudioQueue
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.AudioPlayerCoordinator
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.MCDPGAudioPlayerCoordinator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val authModule = module {
    // A factory: each player gets its own starter, whose guard only holds back its own repeated taps.
    factory { AudioAuthGateStarter(get(), AuthAudioContentMapper(), get()) }
    factory { AmaliaGetAuthPodcastContentUsecase(get()) }
    factory { PodcastAuthGateToastFactory(get(), get()) }
}

private val currentAudioModule = module {
    // One queue for the app: the intent factory fills it and the player screen lists it.
    single { MCDPGAudioQueue() }
    // The launch and gate activities that run this factory's action queues play through the shared coordinator.
    single<AudioPlayerCoordinator> { MCDPGAudioPlayerCoordinator }
    viewModel {
        CurrentAudioViewModel(
            currentPlayerProvider = get(),
            stringProvider = get(),
            queue = get(),
            module = get<AmaliaModuleRegistry>().get(AmaliaAudioPlaybackModule::class)
                ?: error("No module registered for ${AmaliaAudioPlaybackModule::class}"),
        )
    }
}

val audioPlaybackModules: List<Module> = listOf(authModule, currentAudioModule)
