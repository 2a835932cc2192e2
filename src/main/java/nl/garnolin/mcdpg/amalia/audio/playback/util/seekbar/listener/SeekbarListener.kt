/*
 * Callbacks a seekbar reports while the user drags its thumb.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.util.seekbar.listener

interface SeekbarListener {
    fun onSeeking(progress: Long)
    fun onSeekingStart()
    fun onSeekingStop(progress: Long)
}
