/*
 * Creates a new video player implementation for each playable it is given.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.player

import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayable

internal class VideoPlayerFactory {
    fun create(playable: AmaliaVideoPlayable): AmaliaVideoPlayer{
        return AmaliaVideoPlayerImpl(playable)
    }
}
