/*
 * Computes the next video player state from the current state and one incoming action, with
 * logging as its only other effect. reduce drops every action once the playback state is Released,
 * then sends each action type to a private handler. Each handler returns either a copy of the
 * state with a new playback state, content type or config, or the input unchanged when the action
 * does not apply. Player events (ad events, errors, state codes, progress, subtitle cues) and user
 * commands (pause, seek, volume, speed, stop, release) all take this one path. The exception
 * mapper given to the constructor is used only to convert player errors.
 */
package nl.garnolin.mcdpg.amalia.video.player.state

import com.google.ads.interactivemedia.v3.api.AdEvent

import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaImaException
import nl.garnolin.mcdpg.amalia.player.modern.core.mapping.AmaliaPlaybackExceptionMapper
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayable
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgressState
import nl.garnolin.mcdpg.amalia.util.platform.logging.log
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoContentType
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerPlaybackState.Companion.toAdPaused
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerPlaybackState.Companion.toContentBuffering
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerPlaybackState.Companion.toContentCompleted
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerPlaybackState.Companion.toContentPaused
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerPlaybackState.Companion.toContentPlaying
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerPlaybackState.Companion.toContentSeeking
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerPlaybackState.Companion.toIdleStopped
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerState
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerStateAction
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoProgressState

/**
 * Holds no state besides the exception mapper, so one instance can reduce any sequence of states.
 * Callers pass the playable on each call because error mapping uses its type and the speed handler
 * checks whether it is live.
 */
internal class VideoPlayerStateReducer(private val exceptionMapper: AmaliaPlaybackExceptionMapper) {

    /**
     * The when has no else branch, so it must cover every action subtype, and a new action type
     * needs a handler here. Each handler's result is returned as is, so an ignored action comes
     * back as the same state instance.
     */
    fun reduce(
        playable: AmaliaVideoPlayable,
        currentState: AmaliaVideoPlayerState,
        action: AmaliaVideoPlayerStateAction
    ): AmaliaVideoPlayerState {
        // Ignore any action if the player is already released
        if (currentState.playbackState is AmaliaVideoPlayerPlaybackState.Inactive.Released) {
            log("Ignoring action: $action. Player is already released.")
            // Returning the input keeps Released terminal: no later event, not even another
            // Release, can move the player out of it.
            return currentState
        }

        return when (action) {
            is AmaliaVideoPlayerStateAction.AdError -> onAdError(currentState, action)
            is AmaliaVideoPlayerStateAction.AdStateChange -> onAdStateChange(currentState, action)
            is AmaliaVideoPlayerStateAction.SubtitleCuesChanged -> onCuesChanged(currentState, action)
            is AmaliaVideoPlayerStateAction.PlayerError -> onPlayerError(playable, currentState, action)
            is AmaliaVideoPlayerStateAction.PlayerStateChange -> onPlayerStateChange(currentState, action)
            is AmaliaVideoPlayerStateAction.Progress -> onProgress(currentState, action)

            is AmaliaVideoPlayerStateAction.Pause -> onPause(currentState)
            is AmaliaVideoPlayerStateAction.Seek -> onSeek(currentState, action)
            is AmaliaVideoPlayerStateAction.SetVolume -> onSetVolume(currentState, action)
            is AmaliaVideoPlayerStateAction.SetPlaybackSpeed -> onSetPlaybackSpeed(playable, currentState, action)
            is AmaliaVideoPlayerStateAction.Stop -> onStop(currentState)
            is AmaliaVideoPlayerStateAction.Release -> onRelease(currentState)
        }
    }

    private fun onAdError(
        currentState: AmaliaVideoPlayerState,
        action: AmaliaVideoPlayerStateAction.AdError
    ): AmaliaVideoPlayerState {
        // The IMA ad error is wrapped in the player's own exception type, and contentType is left
        // as it was.
        val adError = AmaliaImaException(action.event.error)
        return currentState.copy(playbackState = AmaliaVideoPlayerPlaybackState.AdPlaybackState.Error(adError))
    }

    private fun onAdStateChange(
        currentState: AmaliaVideoPlayerState,
        action: AmaliaVideoPlayerStateAction.AdStateChange
    ): AmaliaVideoPlayerState {
        // Only two IMA event types change the content type. LOADED marks ad content and
        // ALL_ADS_COMPLETED switches back to video. Every other event type maps to null, and the
        // elvis then returns the state untouched.
        val contentType = when (action.event.type) {
            AdEvent.AdEventType.LOADED -> AmaliaVideoContentType.AD
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> AmaliaVideoContentType.VIDEO
            else -> null
        } ?: return currentState

        return currentState.copy(contentType = contentType)
    }

    private fun onCuesChanged(
        currentState: AmaliaVideoPlayerState,
        action: AmaliaVideoPlayerStateAction.SubtitleCuesChanged
    ): AmaliaVideoPlayerState {
        // Cues are attached only to the four content states that carry them. In any other playback
        // state the new cues are dropped and the playback state is kept, though a copy of the
        // whole state is still returned.
        val newPlaybackState = when (val playbackState = currentState.playbackState) {
            is AmaliaVideoPlayerPlaybackState.Content.Buffering ->
                playbackState.toContentBuffering(subtitleCues = action.subtitleCues)

            is AmaliaVideoPlayerPlaybackState.Content.Paused ->
                playbackState.toContentPaused(subtitleCues = action.subtitleCues)

            is AmaliaVideoPlayerPlaybackState.Content.Playing ->
                playbackState.toContentPlaying(subtitleCues = action.subtitleCues)

            is AmaliaVideoPlayerPlaybackState.Content.Seeking ->
                playbackState.toContentSeeking(subtitleCues = action.subtitleCues)

            else -> playbackState
        }

        return currentState.copy(playbackState = newPlaybackState)
    }

    private fun onPause(currentState: AmaliaVideoPlayerState): AmaliaVideoPlayerState {
        // Only a buffering or playing state can be paused. The ad check comes first, so a paused
        // ad stays an ad state. Any other playback state yields null, and the original state is
        // returned.
        val playbackState =
            if (currentState.playbackState is AmaliaVideoPlayerPlaybackState.AdPlaybackState.Buffering ||
                currentState.playbackState is AmaliaVideoPlayerPlaybackState.AdPlaybackState.Playing
            ) {
                currentState.playbackState.toAdPaused()
            } else if (currentState.playbackState is AmaliaVideoPlayerPlaybackState.Content.Buffering ||
                currentState.playbackState is AmaliaVideoPlayerPlaybackState.Content.Playing
            ) {
                currentState.playbackState.toContentPaused()
            } else {
                null // No action
            } ?: return currentState

        return currentState.copy(playbackState = playbackState)
    }

    private fun onPlayerError(
        playable: AmaliaPlayable,
        currentState: AmaliaVideoPlayerState,
        action: AmaliaVideoPlayerStateAction.PlayerError
    ): AmaliaVideoPlayerState {
        // Every player error becomes a Content error whatever the current playback state,
        // including ad states. The mapper receives the playable's type along with the raw
        // exception.
        val playbackErrorState = AmaliaVideoPlayerPlaybackState.Content.Error(
            exception = exceptionMapper.mapToAmaliaException(action.exception, playable.type)
        )
        return currentState.copy(playbackState = playbackErrorState)
    }

    private fun onPlayerStateChange(
        currentState: AmaliaVideoPlayerState,
        action: AmaliaVideoPlayerStateAction.PlayerStateChange
    ): AmaliaVideoPlayerState {
        val playbackState = currentState.playbackState
        // Player states: 1 idle, 2 buffering, 3 ready, 4 ended
        val newPlaybackState = when (action.state) {
            // Ready splits on isPlaying. For example, state 3 with isPlaying false, as after a
            // pause, gives Paused rather than Playing.
            3 -> if (action.isPlaying) {
                playbackState.toContentPlaying()
            } else {
                playbackState.toContentPaused()
            }

            2 -> playbackState.toContentBuffering()

            1 -> playbackState.toIdleStopped()

            4 -> playbackState.toContentCompleted()

            else -> {
                // Any other code is logged and treated as no change.
                log("Unexpected state received: ${action.state} (isPlaying: ${action.isPlaying})")
                null // No action
            }
        } ?: return currentState

        return currentState.copy(playbackState = newPlaybackState)
    }

    private fun onProgress(
        currentState: AmaliaVideoPlayerState,
        action: AmaliaVideoPlayerStateAction.Progress
    ): AmaliaVideoPlayerState {
        // Branch order matters. Live streams get Infinite before the position checks, so a live
        // event with duration 0 is not reported as Unknown. For non-live content, a negative
        // position or a duration of zero or less gives Unknown; for example, position 5000 with
        // duration 0 gives Unknown.
        val newProgress = when {
            action.isLive -> AmaliaProgress.Infinite
            action.position < 0L || action.duration <= 0L -> AmaliaProgress.Unknown

            // A buffered fraction outside of 0..1 is replaced by 0
            action.bufferedFraction !in 0f..1f -> {
                // Example: position 1000, duration 4000 and bufferedFraction 1.3 give Finite(1000,
                // 4000, 0f). The position itself is not checked against the duration.
                AmaliaProgress.Finite(
                    action.position,
                    action.duration,
                    0f
                )
            }

            else -> AmaliaProgress.Finite(
                action.position,
                action.duration,
                action.bufferedFraction
            )
        }
        // The new progress lands only in states that carry progress, and never in Seeking.
        return currentState.updateProgress(newProgress)
    }

    private fun onRelease(currentState: AmaliaVideoPlayerState): AmaliaVideoPlayerState {
        // Any state, including errors and Stopped, moves straight to Released here.
        return currentState.copy(playbackState = AmaliaVideoPlayerPlaybackState.Inactive.Released)
    }

    private fun onSeek(currentState: AmaliaVideoPlayerState, action: AmaliaVideoPlayerStateAction.Seek): AmaliaVideoPlayerState {
        val playbackState = currentState.playbackState
        // A seek needs an existing progress to build on, so states without one ignore it.
        if (playbackState !is AmaliaProgressState) {
            return currentState
        }
        // Negative targets are rejected rather than clamped. Targets past the duration are not
        // checked.
        if (action.position < 0L) {
            return currentState
        }

        // Only a Finite progress moves to the target. For example, Finite(1000, 4000, 0.5) seeking
        // to 3000 becomes Finite(3000, 4000, 0.5). Infinite and Unknown have no position to change
        // and are carried over as they are.
        val seekingProgress = when (val progress = playbackState.progress) {
            is AmaliaProgress.Finite -> progress.copy(position = action.position)
            AmaliaProgress.Infinite, AmaliaProgress.Unknown -> progress
        }

        return currentState.copy(
            playbackState = playbackState.toContentSeeking(seekingProgress)
        )
    }

    private fun onSetVolume(currentState: AmaliaVideoPlayerState, action: AmaliaVideoPlayerStateAction.SetVolume): AmaliaVideoPlayerState {
        // Volume lives in configState, so it changes in every playback state except Released, and
        // the value is stored as given.
        return currentState.copy(
            configState = currentState.configState.copy(
                volume = action.volume
            )
        )
    }
    private fun onSetPlaybackSpeed(
        playable: AmaliaPlayable,
        currentState: AmaliaVideoPlayerState,
        action: AmaliaVideoPlayerStateAction.SetPlaybackSpeed
    ): AmaliaVideoPlayerState {
        // Live playables keep their current speed, and the request is dropped without logging.
        if (playable.isLive) {
            return currentState
        }
        return currentState.copy(
            configState = currentState.configState.copy(
                speed = action.speed
            )
        )
    }

    private fun onStop(currentState: AmaliaVideoPlayerState): AmaliaVideoPlayerState {
        val playbackState = currentState.playbackState

        // Only content and ad states can stop. Inactive states such as Stopped fall to null, and
        // Released never reaches this point because reduce filters it out.
        val stopPlaybackState: AmaliaVideoPlayerPlaybackState.Inactive.Stopped? =
            when (playbackState) {
                is AmaliaVideoPlayerPlaybackState.Content,
                is AmaliaVideoPlayerPlaybackState.AdPlaybackState -> playbackState.toIdleStopped()

                else -> null // No action
            }

        // The elvis returns from onStop before copy runs, so no new state object is built when
        // there is nothing to stop.
        return currentState.copy(playbackState = stopPlaybackState ?: return currentState)
    }

    /**
     * Only states implementing AmaliaVideoProgressState take progress. The inner when has no else
     * branch, so every subtype of that type needs its own branch here, each using that class's
     * copy.
     */
    private fun AmaliaVideoPlayerState.updateProgress(amaliaProgress: AmaliaProgress): AmaliaVideoPlayerState {
        val playbackState = playbackState

        val newPlaybackState = if (playbackState is AmaliaVideoProgressState) {
            when (playbackState) {
                is AmaliaVideoPlayerPlaybackState.Inactive.Stopped -> playbackState.copy(amaliaProgress)
                is AmaliaVideoPlayerPlaybackState.AdPlaybackState.Playing -> playbackState.copy(amaliaProgress)
                is AmaliaVideoPlayerPlaybackState.AdPlaybackState.Paused -> playbackState.copy(amaliaProgress)
                is AmaliaVideoPlayerPlaybackState.AdPlaybackState.Buffering -> playbackState.copy(amaliaProgress)
                is AmaliaVideoPlayerPlaybackState.AdPlaybackState.Completed -> playbackState.copy(amaliaProgress)
                is AmaliaVideoPlayerPlaybackState.Content.Playing -> playbackState.copy(amaliaProgress)
                is AmaliaVideoPlayerPlaybackState.Content.Paused -> playbackState.copy(amaliaProgress)
                is AmaliaVideoPlayerPlaybackState.Content.Buffering -> playbackState.copy(amaliaProgress)
                is AmaliaVideoPlayerPlaybackState.Content.Completed -> playbackState.copy(amaliaProgress)
                // Progress is not updated while seeking
                is AmaliaVideoPlayerPlaybackState.Content.Seeking -> playbackState
            }
        } else {
            // States without progress get null, and the receiver is returned unchanged.
            null
        } ?: return this

        return copy(playbackState = newPlaybackState)
    }
}
