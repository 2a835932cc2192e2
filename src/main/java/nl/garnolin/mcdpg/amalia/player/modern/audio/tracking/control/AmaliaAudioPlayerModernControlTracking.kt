/*
 * Sends a clicked control to the tracking reducer the pool holds for the current playable,
 * creating that reducer if needed.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.control

import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.AmaliaAudioPlayerModernPlayerTrackingReducerPool

internal class AmaliaAudioPlayerModernControlTracking(
    private val trackingReducerPool: AmaliaAudioPlayerModernPlayerTrackingReducerPool
) {

    fun notifyControlClicked(playable: AmaliaAudioPlayable?, control: Control) {
        // With no playable there is nothing to link the click to, so it is dropped.
        playable ?: return

        trackingReducerPool.get(playable).onControlClicked(control)
    }
}
