/*
 * Callbacks for a seek gesture: its start, progress while dragging, and the final position.
 */
package nl.garnolin.mcdpg.amalia.common.view.seekbar.listener

interface AmaliaSeekbarListener {
    fun onSeeking(progress: Long)
    fun onSeekingStart()
    fun onSeekingStop(progress: Long)
}
