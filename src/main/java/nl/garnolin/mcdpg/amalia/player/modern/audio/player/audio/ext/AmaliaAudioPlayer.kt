/*
 * Moves an audio player to the speed the shared provider gives after the one in its config state.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.ext

import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlaybackSpeedProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.AmaliaAudioPlayer

fun AmaliaAudioPlayer.setNextPlaybackSpeed() {
    val currentSpeed = state.playerConfigState.speed
    val nextSpeed = AmaliaPlaybackSpeedProvider.getNextPlaybackSpeed(currentSpeed)
    setPlaybackSpeed(nextSpeed)
}
