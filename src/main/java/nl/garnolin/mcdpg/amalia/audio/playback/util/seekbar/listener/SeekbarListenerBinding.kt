/*
 * Adapts the seekbar's change listener to SeekbarListener, forwarding only user-driven progress
 * while dragging.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.util.seekbar.listener

import nl.garnolin.mcdpg.amalia.common.view.seekbar.AmaliaSeekbar
import nl.garnolin.mcdpg.amalia.common.view.seekbar.OnSeekChangeListener
import nl.garnolin.mcdpg.amalia.common.view.seekbar.SeekParams

fun AmaliaSeekbar.setListener(listener: SeekbarListener) {
    this.setOnSeekChangeListener(
        object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // Skips progress changes not made by the user, so programmatic updates don't look
                // like seeks.
                if (seekParams.fromUser) {
                    listener.onSeeking(seekParams.progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: AmaliaSeekbar) {
                listener.onSeekingStart()
            }

            override fun onStopTrackingTouch(seekBar: AmaliaSeekbar) {
                // Reports the seekbar's final progress on release.
                listener.onSeekingStop(seekBar.progress)
            }
        },
    )
}
