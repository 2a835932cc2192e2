/*
 * Adapts the seekbar's own change listener to the simpler AmaliaSeekbarListener, widening progress
 * values to Long.
 */
package nl.garnolin.mcdpg.amalia.common.view.seekbar.listener

import nl.garnolin.mcdpg.amalia.common.view.seekbar.AmaliaSeekbar
import nl.garnolin.mcdpg.amalia.common.view.seekbar.OnSeekChangeListener
import nl.garnolin.mcdpg.amalia.common.view.seekbar.SeekParams

fun AmaliaSeekbar.setListener(listener: AmaliaSeekbarListener) {
    setOnSeekChangeListener(object : OnSeekChangeListener {
        override fun onSeeking(seekParams: SeekParams) {
            // Only changes made by the user are forwarded, so progress set from code does not
            // report seeking.
            if (seekParams.fromUser) listener.onSeeking(seekParams.progress.toLong())
        }

        override fun onStartTrackingTouch(seekBar: AmaliaSeekbar) {
            listener.onSeekingStart()
        }

        override fun onStopTrackingTouch(seekBar: AmaliaSeekbar) {
            listener.onSeekingStop(seekBar.progress.toLong())
        }
    })
}
