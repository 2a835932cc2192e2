package nl.garnolin.mcdpg.amalia.player.modern.core.common

import androidx.annotation.OptIn
import androidx.annotation.RestrictTo
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.UnstableApi

import nl.garnolin.mcdpg.amalia.util.platform.logging.log

/**
 * Opting in at class level covers the unstable Media3 types used by the overrides below.
 */
@OptIn(UnstableApi::class)
abstract class AmaliaLoggingMedia3PlayerListener : Player.Listener {

    /**
     * Should we log media3 events.
     */
    abstract fun shouldLog(): Boolean

    /**
     * Translate playback state argument to name
     */
    private fun getStateName(stateCode: Int): String? = when (stateCode) {
        // Only the four Media3 playback states have names; any other code maps to null, which is
        // logged as the text "null".
        Player.STATE_IDLE -> "STATE_IDLE"
        Player.STATE_BUFFERING -> "STATE_BUFFERING"
        Player.STATE_READY -> "STATE_READY"
        Player.STATE_ENDED -> "STATE_ENDED"
        else -> null
    }

    /**
     * Logs the message only when [shouldLog] allows it.
     */
    private fun logEvent(message: String, throwable: Throwable? = null) {
        // shouldLog is checked on every event, so a subclass can switch logging on or off at
        // runtime without re-registering the listener.
        if (shouldLog()) {
            // The throwable is passed separately so the logger gets the error object itself, not
            // only the message text.
            log(message, throwable = throwable)
        }
    }

    /**
     * Called when the audio attributes change.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
        // Overrides without a log call only forward to the default implementation, so a subclass
        // still sees every event through super.
        super.onAudioAttributesChanged(audioAttributes)
    }

    /**
     * Called when the audio session ID changes.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        super.onAudioSessionIdChanged(audioSessionId)
    }

    /**
     * Called when there is a change to the [Player.Commands] available to the player.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        super.onAvailableCommandsChanged(availableCommands)
    }

    /**
     * Called when there is a change in the [Cue]s.
     */
    @Deprecated("Deprecated in Java")
    @OptIn(UnstableApi::class)
    override fun onCues(cues: List<Cue>) {
        // The deprecated list form only forwards; cue changes are logged by the CueGroup overload.
        super.onCues(cues)
    }

    /**
     * (Media3) Called when the device information changes.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
        super.onDeviceInfoChanged(deviceInfo)
    }

    /**
     * Called when the device volume changes.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        super.onDeviceVolumeChanged(volume, muted)
    }

    /**
     * Called when one or more player states changed.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onEvents(player: Player, events: Player.Events) {
        super.onEvents(player, events)
    }

    /**
     * Called when the value returned from [Player.isLoading] changes.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onIsLoadingChanged(isLoading: Boolean) {
        super.onIsLoadingChanged(isLoading)
    }

    /**
     * Called when the value returned from [Player.isPlaying] changes.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Calling super first keeps the default behaviour ahead of the optional log line; the same
        // order is used in every logging override.
        super.onIsPlayingChanged(isPlaying)
        logEvent("onIsPlayingChanged: $isPlaying")
    }

    /**
     * Called when the player starts or stops loading the source.
     */
    @Deprecated("Deprecated in Java")
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onLoadingChanged(isLoading: Boolean) {
        super.onLoadingChanged(isLoading)
    }

    /**
     * (Media3) Called when the value returned from [Player.getMaxSeekToPreviousPosition] changes.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
        super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs)
    }

    /**
     * Called when the playlist [MediaItem] has changed.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        // The reason is logged as its raw Media3 integer constant, not as a name.
        logEvent("onMediaItemTransition: $mediaItem, $reason")
    }

    /**
     * Called when the combined [MediaMetadata] changes.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        super.onMediaMetadataChanged(mediaMetadata)
        logEvent("onMediaMetadataChanged: $mediaMetadata")
    }

    /**
     * Called when there is metadata associated with the current playback time.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onMetadata(metadata: Metadata) {
        super.onMetadata(metadata)
    }

    /**
     * Called whenever the value of [Player.getPlayWhenReady] changes.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
    }

    /**
     * Called when [Player.getPlaybackParameters] changes.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        super.onPlaybackParametersChanged(playbackParameters)
        logEvent("onPlaybackParametersChanged: $playbackParameters")
    }

    /**
     * Called whenever the value of [Player.getPlaybackState] changes.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // Logs the name from getStateName rather than the raw integer, so an unknown state appears
        // as "null".
        logEvent("onPlaybackStateChanged: ${getStateName(playbackState)}")
    }

    /**
     * Called whenever the player's suppression reason changes.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
    }

    /**
     * Called when an error occurs.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        // Passing the exception as throwable lets the logger record its stack trace with the
        // event.
        logEvent("onPlayerError", error)
    }

    /**
     * Called when the value of [Player.getPlayerError] changes.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onPlayerErrorChanged(error: PlaybackException?) {
        super.onPlayerErrorChanged(error)
        // Media3 calls this with null when the error is cleared, so the log line then carries no
        // throwable.
        logEvent("onPlayerErrorChanged", error)
    }

    /**
     * Called when the value returned from [Player.getPlayWhenReady] or [Player.getPlaybackState] changes.
     */
    @Deprecated("Deprecated in Java")
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // This deprecated callback only forwards to super and adds no log line; state changes are
        // logged through onPlaybackStateChanged instead.
        super.onPlayerStateChanged(playWhenReady, playbackState)
    }

    /**
     * Called when the value of [Player.getPlaylistMetadata] changes.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
        super.onPlaylistMetadataChanged(mediaMetadata)
    }

    /**
     * Called when a position discontinuity occurs.
     */
    @Deprecated("Deprecated in Java")
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onPositionDiscontinuity(reason: Int) {
        // The deprecated single-argument form is not logged; discontinuities are logged by the
        // three-argument overload at the end of the class.
        super.onPositionDiscontinuity(reason)
    }

    /**
     * Called when a frame is rendered for the first time since setting the output, or since the
     * renderer was reset, or since the stream being rendered was changed.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
    }

    /**
     * Called when the value of [Player.getRepeatMode] changes.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onRepeatModeChanged(repeatMode: Int) {
        super.onRepeatModeChanged(repeatMode)
    }

    /**
     * (Media3) Called when the value returned from [Player.getSeekBackIncrement] changes.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
        super.onSeekBackIncrementChanged(seekBackIncrementMs)
    }

    /**
     * (Media3) Called when the value returned from [Player.getSeekForwardIncrement] changes.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
        super.onSeekForwardIncrementChanged(seekForwardIncrementMs)
    }

    /**
     * Called when the value of [Player.getShuffleModeEnabled] changes.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        super.onShuffleModeEnabledChanged(shuffleModeEnabled)
    }

    /**
     * Called when the skip silence setting changes.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        super.onSkipSilenceEnabledChanged(skipSilenceEnabled)
    }

    /**
     * Called when the size of the surface associated with the player changes.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        super.onSurfaceSizeChanged(width, height)
    }

    /**
     * Called when the timeline and/or manifest has been refreshed.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        super.onTimelineChanged(timeline, reason)
    }

    /**
     * Called when the value returned from [Player.getTrackSelectionParameters] changes.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
        super.onTrackSelectionParametersChanged(parameters)
        // Parameters, tracks and metadata are logged through their toString output, so how much
        // detail appears depends on the Media3 classes.
        logEvent("onTrackSelectionParametersChanged: $parameters")
    }

    /**
     * Called when the available or selected tracks change.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onTracksChanged(tracks: Tracks) {
        super.onTracksChanged(tracks)
        logEvent("onTracksChanged: $tracks")
    }

    /**
     * Called when the size of the video changes.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        super.onVideoSizeChanged(videoSize)
        logEvent("onVideoSizeChanged: $videoSize")
    }

    /**
     * (Media3) Called when the volume changes.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onVolumeChanged(volume: Float) {
        super.onVolumeChanged(volume)
        // Volume is logged as the player's float value, not as a device volume step.
        logEvent("onVolumeChanged: $volume")
    }

    /**
     * Called when there is a change to the [CueGroup].
     */
    @OptIn(UnstableApi::class)
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onCues(cueGroup: CueGroup) {
        super.onCues(cueGroup)
        // Each cue change is logged through the group's toString, so subtitle-heavy streams
        // produce frequent lines while logging is on.
        logEvent("onCues: $cueGroup")
    }

    /**
     * Called when a position discontinuity occurs.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
        // Only the two positions in milliseconds and the raw reason code are logged; the rest of
        // each PositionInfo is left out.
        logEvent("onPositionDiscontinuity: ${oldPosition.positionMs}, ${newPosition.positionMs}, $reason")
    }
}
