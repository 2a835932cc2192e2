/*
 * Feeds each video player state change for one playable into that playable's pooled tracking
 * reducer, and frees the pool entry once playback reaches the released state. A factory holds the
 * shared pool, so callers pass only the playable.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.tracking.observer

import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.video.statemachine.AmaliaVideoPlayerStateListener
import nl.garnolin.mcdpg.amalia.player.modern.video.tracking.AmaliaVideoPlayerModernPlayerTrackingReducerPool
import nl.garnolin.mcdpg.amalia.player.modern.video.tracking.player.AmaliaVideoPlayerModernPlayerTrackingReducer

internal class AmaliaVideoPlayerModernTrackingStateObserver(
    private val playable: AmaliaVideoPlayable,
    private val trackingReducerPool: AmaliaVideoPlayerModernPlayerTrackingReducerPool
) : AmaliaVideoPlayerStateListener {

    /**
     * Fetched once at construction, which also creates the pooled reducer if none exists yet;
     * later state changes reuse this reference instead of asking the pool again.
     */
    private var trackingReducer: AmaliaVideoPlayerModernPlayerTrackingReducer = trackingReducerPool.get(playable = playable)

    override fun onStateChange(state: AmaliaVideoPlayerState) {
        trackingReducer.onPlayerStateChanged(state)

        // Runs after forwarding, so the reducer still receives the Released state before its pool
        // entry is removed.
        if (state.playbackState is AmaliaVideoPlayerPlaybackState.Inactive.Released) {
            trackingReducerPool.release(playable = playable)
        }
    }

    class Factory internal constructor(
        private val trackingReducerPool: AmaliaVideoPlayerModernPlayerTrackingReducerPool
    ) {

        fun create(playable: AmaliaVideoPlayable): AmaliaVideoPlayerModernTrackingStateObserver {
            return AmaliaVideoPlayerModernTrackingStateObserver(
                playable = playable,
                trackingReducerPool = trackingReducerPool
            )
        }
    }
}
