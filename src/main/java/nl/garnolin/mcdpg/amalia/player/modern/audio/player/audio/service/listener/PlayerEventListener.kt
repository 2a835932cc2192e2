/*
 * Passes each media item transition, including a null item, to onCurrentMediaItemChange. It calls
 * onStop when the playback state becomes idle, and logging is turned off.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.listener

import androidx.media3.common.MediaItem
import androidx.media3.common.Player

import nl.garnolin.mcdpg.amalia.player.modern.core.common.AmaliaLoggingMedia3PlayerListener

internal class PlayerEventListener(
    private val onCurrentMediaItemChange: (MediaItem?) -> Unit,
    private val onStop: () -> Unit,
) : AmaliaLoggingMedia3PlayerListener() {

    override fun shouldLog(): Boolean = false

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        onCurrentMediaItemChange(mediaItem)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // All other states are ignored. Only a move to idle counts as a stop.
        if (playbackState == Player.STATE_IDLE) {
            onStop()
        }
    }
}
