/*
 * Works out from a playback state whether playback should go ahead once ready. Playing always says
 * yes, Buffering and Seeking return their own stored flag, and every other state says no.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.ext

import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState

/**
 * The when has no else branch, so any new state subtype needs its own branch here before this
 * compiles.
 */
fun AmaliaAudioPlayerPlaybackState.isPlayWhenReady(): Boolean = when (this) {
    is AmaliaAudioPlayerPlaybackState.Content.Playing -> true
    is AmaliaAudioPlayerPlaybackState.Content.Buffering -> playWhenReady
    is AmaliaAudioPlayerPlaybackState.Content.Seeking -> playWhenReady
    is AmaliaAudioPlayerPlaybackState.Content.Completed -> false
    is AmaliaAudioPlayerPlaybackState.Content.Error -> false
    is AmaliaAudioPlayerPlaybackState.Content.Paused -> false
    is AmaliaAudioPlayerPlaybackState.Inactive -> false
}
