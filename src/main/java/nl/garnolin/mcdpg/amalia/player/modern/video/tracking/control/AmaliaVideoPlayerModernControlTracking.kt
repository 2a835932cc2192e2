/*
 * Forwards player control clicks to the pooled tracking reducer of the playable they belong to.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.tracking.control

import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.player.modern.video.tracking.AmaliaVideoPlayerModernPlayerTrackingReducerPool

/**
 * Tracks player controls.
 * Data is sent to the [AmaliaVideoPlayerModernPlayerTrackingReducer].
 */
internal class AmaliaVideoPlayerModernControlTracking(
    private val trackingReducerPool: AmaliaVideoPlayerModernPlayerTrackingReducerPool
) {

    fun notifyControlClicked(playable: AmaliaVideoPlayable?, control: Control) {
        // Clicks without a playable are dropped, so no reducer is fetched or created for them and
        // the pool is left untouched.
        playable ?: return
        trackingReducerPool.get(playable = playable)
            .onControlClicked(control = control)
    }
}
