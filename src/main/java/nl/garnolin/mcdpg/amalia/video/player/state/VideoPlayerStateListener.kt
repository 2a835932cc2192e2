package nl.garnolin.mcdpg.amalia.video.player.state

import nl.garnolin.mcdpg.amalia.player.modern.core.statemachine.listener.AmaliaPlayerStateListener
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerState

/**
 * Listener definition to be fulfilled in case progress of [AmaliaVideoPlayer] via [VideoPlayerStateMachine]
 */
internal fun interface VideoPlayerStateListener : AmaliaPlayerStateListener<AmaliaVideoPlayerState> {
    /**
     * Receives a new player state
     * @param state new player state
     */
    override fun onStateChange(state: AmaliaVideoPlayerState)
}
