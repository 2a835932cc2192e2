/*
 * Bridges a Media3 Player's callbacks to the caller. Each override first hands the event to the
 * superclass, and a few then turn it into an AmaliaVideoPlayerStateAction sent through onAction.
 * Changes to playing and to playback state both produce the same PlayerStateChange pair, with the
 * missing half read back from the player, so every emission carries a complete state. Errors go to
 * both onAction and the separate error callback, while video size goes only to its own callback.
 * All other events reach just the superclass.
 */
package nl.garnolin.mcdpg.amalia.video.player.core

import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume
import nl.garnolin.mcdpg.amalia.player.modern.core.common.AmaliaLoggingMedia3PlayerListener
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaSubtitleCues
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerStateAction

/**
 * The player reference is used only to read the half of the playing state that a callback does not
 * supply; the three lambdas are invoked directly from inside the callbacks.
 */
internal class VideoPlayerListener(
    private val player: Player,
    private val onAction: (AmaliaVideoPlayerStateAction) -> Unit,
    private val onPlayerError: (PlaybackException) -> Unit,
    private val onVideoSizeChanged: (VideoSize) -> Unit,
) : AmaliaLoggingMedia3PlayerListener() {

    /**
     * This override, like the others that only call super, adds nothing beyond the superclass
     * behaviour.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
        super.onAudioAttributesChanged(audioAttributes)
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        super.onAudioSessionIdChanged(audioSessionId)
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        super.onAvailableCommandsChanged(availableCommands)
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
        super.onDeviceInfoChanged(deviceInfo)
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        super.onDeviceVolumeChanged(volume, muted)
    }

    override fun onEvents(player: Player, events: Player.Events) {
        super.onEvents(player, events)
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        super.onIsLoadingChanged(isLoading)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        // The callback gives only isPlaying, so the current playbackState is read from the player;
        // for example, pausing while ready emits PlayerStateChange(STATE_READY, false).
        onAction(AmaliaVideoPlayerStateAction.PlayerStateChange(player.playbackState, isPlaying))
    }

    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
        super.onLoadingChanged(isLoading)
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
        super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs)
    }

    override fun onMetadata(metadata: Metadata) {
        super.onMetadata(metadata)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        super.onPlaybackParametersChanged(playbackParameters)
        // Only the speed is forwarded, so a change to pitch alone re-sends the unchanged speed.
        onAction(AmaliaVideoPlayerStateAction.SetPlaybackSpeed(AmaliaPlayerSpeed(playbackParameters.speed)))
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // Here the roles are swapped: isPlaying is read from the player, so entering
        // STATE_BUFFERING mid-playback emits the new state with whatever isPlaying reports at that
        // moment.
        onAction(AmaliaVideoPlayerStateAction.PlayerStateChange(playbackState, player.isPlaying))
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        // The action is sent before the error callback runs, so state observers get the error
        // first.
        onAction(AmaliaVideoPlayerStateAction.PlayerError(error))
        onPlayerError.invoke(error)
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        @Player.State playbackState: Int,
    ) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
        super.onPlaylistMetadataChanged(mediaMetadata)
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(@Player.DiscontinuityReason reason: Int) {
        super.onPositionDiscontinuity(reason)
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        super.onRepeatModeChanged(repeatMode)
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
        super.onSeekBackIncrementChanged(seekBackIncrementMs)
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
        super.onSeekForwardIncrementChanged(seekForwardIncrementMs)
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        super.onShuffleModeEnabledChanged(shuffleModeEnabled)
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        super.onSkipSilenceEnabledChanged(skipSilenceEnabled)
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        super.onSurfaceSizeChanged(width, height)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        super.onTimelineChanged(timeline, reason)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        super.onVideoSizeChanged(videoSize)
        // Size is not turned into an action; only the onVideoSizeChanged lambda receives it.
        onVideoSizeChanged.invoke(videoSize)
    }

    override fun onVolumeChanged(volume: Float) {
        super.onVolumeChanged(volume)
        // Media3 reports volume as a float from 0 to 1, and it is wrapped unchanged.
        onAction(AmaliaVideoPlayerStateAction.SetVolume(AmaliaPlayerVolume(volume)))
    }

    override fun onCues(cueGroup: CueGroup) {
        super.onCues(cueGroup)

        // The whole cue list is wrapped on each call, so an empty group is still sent as an action
        // with no cues rather than skipped.
        onAction(
            AmaliaVideoPlayerStateAction.SubtitleCuesChanged(
                AmaliaSubtitleCues(cueGroup.cues),
            ),
        )
    }

    /**
     * Answers true for every call, overriding the base class hook.
     */
    override fun shouldLog(): Boolean = true
}
