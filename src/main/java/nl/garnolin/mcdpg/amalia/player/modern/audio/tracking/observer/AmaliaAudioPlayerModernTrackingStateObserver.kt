/*
 * Links player state changes to tracking. Each state update goes to the playable's pooled reducer,
 * and a Released state then removes that reducer from the pool.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.observer

import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.AmaliaAudioPlayerStateListener
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.AmaliaAudioPlayerModernPlayerTrackingReducerPool
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.player.AmaliaAudioPlayerModernPlayerTrackingReducer

/**
 * State observer for the given playable.
 * It notifies the playable's tracking reducer about the audio player state and releases it once the player is released.
 */
internal class AmaliaAudioPlayerModernTrackingStateObserver(
    private val playable: AmaliaAudioPlayable,
    private val trackingReducerPool: AmaliaAudioPlayerModernPlayerTrackingReducerPool
) : AmaliaAudioPlayerStateListener {

    /**
     * Fetched once at construction, so this observer keeps the same reducer even after the pool
     * drops it. A later pool lookup for the same media id gets a new one.
     */
    private var trackingReducer: AmaliaAudioPlayerModernPlayerTrackingReducer =
        trackingReducerPool.get(playable)

    override fun onStateChange(state: AmaliaAudioPlayerState) {
        // Reported before the release check, so the reducer still receives the Released state
        // itself.
        trackingReducer.onPlayerStateChanged(state)

        if (state.playbackState is AmaliaAudioPlayerPlaybackState.Inactive.Released) {
            trackingReducerPool.release(playable)
        }
    }

    /**
     * Gives every observer it creates the same pool, so observers and other users of that pool
     * share one reducer per media id.
     */
    class Factory(
        private val trackingReducerPool: AmaliaAudioPlayerModernPlayerTrackingReducerPool
    ) {
        fun create(playable: AmaliaAudioPlayable) =
            AmaliaAudioPlayerModernTrackingStateObserver(
                playable = playable,
                trackingReducerPool = trackingReducerPool,
            )
    }
}
