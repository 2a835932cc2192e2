/*
 * Defines the closed set of actions that can change the video player's state, covering ad and
 * player events, progress reports, settings changes and lifecycle commands. Because the interface
 * is sealed, a when over it can be exhaustive without an else branch.
 */
package nl.garnolin.mcdpg.amalia.video.player.model

import androidx.media3.common.PlaybackException
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume

internal sealed interface AmaliaVideoPlayerStateAction {
    data class AdError(val event: AdErrorEvent) : AmaliaVideoPlayerStateAction
    data class AdStateChange(val event: AdEvent) : AmaliaVideoPlayerStateAction
    data class PlayerError(val exception: PlaybackException) : AmaliaVideoPlayerStateAction
    data class Progress(
        val position: Long,
        val duration: Long,
        val bufferedFraction: Float,
        val isLive: Boolean,
    ) : AmaliaVideoPlayerStateAction
    data class Seek(val position: Long) : AmaliaVideoPlayerStateAction
    data class SetVolume(val volume: AmaliaPlayerVolume) : AmaliaVideoPlayerStateAction
    data class SetPlaybackSpeed(val speed: AmaliaPlayerSpeed) : AmaliaVideoPlayerStateAction
    data class SubtitleCuesChanged(val subtitleCues: AmaliaSubtitleCues) : AmaliaVideoPlayerStateAction
    /**
     * state is a raw Int, so its meaning comes from whichever constants the consumer compares it
     * against.
     */
    data class PlayerStateChange(val state: Int, val isPlaying: Boolean) : AmaliaVideoPlayerStateAction
    /**
     * These carry no data, so each one is a single shared instance.
     */
    data object Pause : AmaliaVideoPlayerStateAction
    data object Stop : AmaliaVideoPlayerStateAction
    data object Release : AmaliaVideoPlayerStateAction
}
