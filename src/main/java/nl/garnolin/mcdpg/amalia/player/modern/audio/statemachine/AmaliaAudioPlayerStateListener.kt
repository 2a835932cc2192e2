/*
 * Narrows the generic player state listener to audio player state, as a fun interface so that a
 * lambda can serve as the listener.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine

import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.core.statemachine.listener.AmaliaPlayerStateListener

fun interface AmaliaAudioPlayerStateListener : AmaliaPlayerStateListener<AmaliaAudioPlayerState> {

    override fun onStateChange(state: AmaliaAudioPlayerState)
}
