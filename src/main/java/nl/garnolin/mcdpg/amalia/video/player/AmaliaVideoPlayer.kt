/*
 * Declares a video player's contract: properties expose the playable and its id, the current state
 * beside a Flow of states, the tracks and a playing flag, while methods control playback, volume,
 * speed, subtitle, track and quality choice.
 */
package nl.garnolin.mcdpg.amalia.video.player

import kotlinx.coroutines.flow.Flow
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerState
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoTrack
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoTracks
import nl.garnolin.mcdpg.amalia.video.player.view.AmaliaVideoFullscreenViewProvider
import nl.garnolin.mcdpg.amalia.video.player.view.AmaliaVideoPlayerViewProvider

interface AmaliaVideoPlayer {
    val playableId: String
    val playable: AmaliaVideoPlayable
    val state: AmaliaVideoPlayerState
    val stateFlow: Flow<AmaliaVideoPlayerState>
    val tracks: AmaliaVideoTracks
    val isPlaying: Boolean

    fun play()
    fun pause()
    fun seek(positionMillis: Long)
    fun setVolume(volume: AmaliaPlayerVolume)
    fun setPlaybackSpeed(speed: AmaliaPlayerSpeed)
    fun disableSubtitleTrack()
    fun selectTrack(track: AmaliaVideoTrack)
    fun selectAdaptiveQuality()
    /**
     * Inline views are bound through a provider and have a rebind variant, while fullscreen has
     * bind and unbind; stop and dispose end the player's work.
     */
    fun bindPlayerView(viewProvider: AmaliaVideoPlayerViewProvider)
    fun unbindFullscreenView()
    fun rebindPlayerView(viewProvider: AmaliaVideoPlayerViewProvider)
    fun bindFullscreenView(viewProvider: AmaliaVideoFullscreenViewProvider)
    fun stop()
    fun dispose()
}
