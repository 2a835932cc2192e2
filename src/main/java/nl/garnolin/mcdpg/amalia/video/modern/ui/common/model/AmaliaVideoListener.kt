package nl.garnolin.mcdpg.amalia.video.modern.ui.common.model

import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerConfigState

/**
 * Interface for listening for video player related events such as video player configuration change
 * and video completion callback.
 */
public interface AmaliaVideoListener {
    /**
     * Invoked when the player config has changed.
     */
    public fun onConfigChanged(config: AmaliaVideoPlayerConfigState) {
        // no operation on purpose
    }

    /**
     * Invoked when the video has loaded.
     */
    public fun onVideoLoaded(playable: AmaliaVideoPlayable) {
        // no operation on purpose
    }

    /**
     * Invoked when the video has started playing.
     */
    public fun onVideoStarted() {
        // no operation on purpose
    }

    /**
     * Invoked when the video has completed playing.
     */
    public fun onVideoCompleted() {
        // no operation on purpose
    }
}
