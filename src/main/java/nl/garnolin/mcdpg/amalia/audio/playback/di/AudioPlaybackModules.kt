package nl.garnolin.mcdpg.amalia.audio.playback.di

import nl.garnolin.mcdpg.amalia.audio.playback.auth.AudioAuthGateStarter
import nl.garnolin.mcdpg.amalia.audio.playback.auth.AuthAudioContentMapper
import org.koin.core.module.Module
import org.koin.dsl.module

private val authModule = module {
    // A factory: each player gets its own starter, whose guard only holds back its own repeated taps.
    factory { AudioAuthGateStarter(get(), AuthAudioContentMapper(), get()) }
}

val audioPlaybackModules: List<Module> = listOf(authModule)
