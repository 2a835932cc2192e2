/*
 * Converts the modern video player's state into the legacy ContentState and Progress models that
 * legacy listeners consume. toLegacyContentState picks a legacy state subclass from the playback
 * state. It then fills in the prepared flag, the media source (through CompatMediaMapper), the
 * progress and the speed and volume on that same object. toLegacyProgress is also called directly
 * by the player manager delegate for progress callbacks. Apart from the injected media mapper, the
 * class holds no state.
 */
package nl.garnolin.mcdpg.amalia.player.compat.mapper

import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState.Buffering
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState.Completed
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState.Error
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState.Idle
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState.Ready
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.Progress
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getProgressOrNull
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress.Finite
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayerPlaybackState.Content
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayerPlaybackState.Inactive
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayerState

/**
 * One instance is shared by every delegate its Factory creates, which works because mapping reads
 * only its arguments.
 */
internal class StateMapper(
    private val mediaMapper: CompatMediaMapper,
) {

    /**
     * Each call builds a new ContentState. Paused and Seeking both become Ready with isPlaying
     * false, so legacy consumers cannot tell them apart. Ad playback and every Inactive state
     * become Idle. For example, Playing at speed value 1.5 gives Ready with isPlaying true,
     * isPrepared true and playbackSpeed 1.5.
     */
    fun toLegacyContentState(
        playerState: AmaliaVideoPlayerState,
        playable: AmaliaVideoPlayable,
    ): ContentState {
        // 1. Determine the correct state based on the playback state
        val legacyContentState = when (val playbackState = playerState.playbackState) {
            is AmaliaVideoPlayerPlaybackState.AdPlaybackState -> Idle()
            is Content.Buffering -> Buffering()
            is Content.Completed -> Completed()
            is Content.Error -> Error(playbackState.exception)
            is Content.Paused -> Ready().apply { isPlaying = false }
            is Content.Playing -> Ready().apply { isPlaying = true }
            is Content.Seeking -> Ready().apply { isPlaying = false }
            is Inactive.Unstarted -> Idle()
            is Inactive.Released -> Idle()
            is Inactive.Stopped -> Idle()
        }.apply {
            // 2. Determine prepared state
            isPrepared = playerState.playbackState.isPrepared

            // 3. Map the media source
            mediaSource = mediaMapper.toMediaSource(playable)

            // 4. Map the progress
            playerState.getProgressOrNull()?.let {
                // Progress is only set when the state exposes any; otherwise it keeps whatever the
                // legacy state's constructor gave it.
                progress = toLegacyProgress(it)
            }

            // 5. Set the player config state
            playerState.playerConfigState.let {
                // Playback speed and volume are taken from the config state.
                playbackSpeed = it.speed.value
                volume = it.volume.value
            }
        }

        return legacyContentState
    }
    /**
     * Prepared means content media is loaded, so every Content state except Error counts, while ad
     * and Inactive states do not. The when has no else branch, so a new playback state subtype
     * fails to compile here until it is mapped.
     */
    private val AmaliaVideoPlayerPlaybackState.isPrepared: Boolean
        get() = when (this) {
            is AmaliaVideoPlayerPlaybackState.Content.Buffering -> true
            is AmaliaVideoPlayerPlaybackState.Content.Completed -> true
            is AmaliaVideoPlayerPlaybackState.Content.Error -> false
            is AmaliaVideoPlayerPlaybackState.Content.Paused -> true
            is AmaliaVideoPlayerPlaybackState.Content.Playing -> true
            is AmaliaVideoPlayerPlaybackState.Content.Seeking -> true
            is AmaliaVideoPlayerPlaybackState.AdPlaybackState -> false
            is AmaliaVideoPlayerPlaybackState.Inactive -> false
        }

    /**
     * Finite carries position, duration and buffered fraction and is marked non-live. Infinite is
     * treated as a live stream with only isLive set. Unknown leaves every field except type at its
     * Progress default. All three branches use Progress.Type.Content, because ads are not mapped
     * here.
     */
    fun toLegacyProgress(progress: AmaliaProgress) = when (progress) {
        is Finite -> Progress(
            type = Progress.Type.Content,
            position = progress.position,
            duration = progress.duration,
            bufferedProgress = progress.bufferedFraction,
            isLive = false,
        )

        AmaliaProgress.Infinite -> Progress(
            type = Progress.Type.Content,
            isLive = true,
        )

        AmaliaProgress.Unknown -> Progress(
            type = Progress.Type.Content,
        )
    }

    /**
     * This is the audio counterpart of the video rule: Content states except Error are prepared
     * and Inactive states are not. There is no ad branch because the audio state has none.
     */
    private val AmaliaAudioPlayerPlaybackState.isPrepared: Boolean
        get() = when (this) {
            is AmaliaAudioPlayerPlaybackState.Content.Buffering -> true
            is AmaliaAudioPlayerPlaybackState.Content.Completed -> true
            is AmaliaAudioPlayerPlaybackState.Content.Error -> false
            is AmaliaAudioPlayerPlaybackState.Content.Paused -> true
            is AmaliaAudioPlayerPlaybackState.Content.Playing -> true
            is AmaliaAudioPlayerPlaybackState.Content.Seeking -> true
            is AmaliaAudioPlayerPlaybackState.Inactive -> false
        }
}
