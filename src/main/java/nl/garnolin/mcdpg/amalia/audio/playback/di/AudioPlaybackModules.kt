package nl.garnolin.mcdpg.amalia.audio.playback.di

import nl.garnolin.mcdpg.amalia.audio.playback.AmaliaAudioPlaybackModule
import nl.garnolin.mcdpg.amalia.audio.playback.auth.AudioAuthGateStarter
import nl.garnolin.mcdpg.amalia.audio.playback.auth.AuthAudioContentMapper
import nl.garnolin.mcdpg.amalia.audio.playback.current.CurrentAudioViewModel
import nl.garnolin.mcdpg.amalia.audio.queue.MCDPGAudioQueue
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val authModule = module {
    // A factory: each player gets its own starter, whose guard only holds back its own repeated taps.
    factory { AudioAuthGateStarter(get(), AuthAudioContentMapper(), get()) }
}

private val currentAudioModule = module {
    // One queue for the app: the intent factory fills it and the player screen lists it.
    single { MCDPGAudioQueue() }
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
