/*
 * Narrows the generic player state listener to video, so implementers receive each state change
 * typed as AmaliaVideoPlayerState.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.statemachine

import nl.garnolin.mcdpg.amalia.player.modern.core.statemachine.listener.AmaliaPlayerStateListener
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayerState

interface AmaliaVideoPlayerStateListener : AmaliaPlayerStateListener<AmaliaVideoPlayerState> {
    override fun onStateChange(state: AmaliaVideoPlayerState)
}
