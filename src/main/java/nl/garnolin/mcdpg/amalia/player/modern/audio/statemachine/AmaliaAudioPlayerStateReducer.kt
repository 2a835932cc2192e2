/*
 * Turns each player action into the next audio player state, using the playable being played.
 * `reduce` treats Released as terminal and passes every other state to `handleAction`, which
 * dispatches on the action type to one `on*` handler. Each handler returns either the unchanged
 * state instance or a copy with a new `playbackState` or `playerConfigState`. Progress reports go
 * through `updateProgress`, which decides which playback states accept new progress. The only
 * dependency is the exception mapper, and only error actions use it.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine

import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerStateAction
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.ext.isPlayWhenReady
import nl.garnolin.mcdpg.amalia.player.modern.core.mapping.AmaliaPlaybackExceptionMapper
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayable
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgressState
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

internal class AmaliaAudioPlayerStateReducer(
    private val playbackExceptionMapper: AmaliaPlaybackExceptionMapper,
) {

    /**
     * Entry point; once the playback state is Released, every action, including another Release,
     * is logged and the same state instance is returned.
     */
    fun reduce(
        playable: AmaliaAudioPlayable,
        currentState: AmaliaAudioPlayerState,
        action: AmaliaAudioPlayerStateAction,
    ): AmaliaAudioPlayerState {
        return when (currentState.playbackState) {
            is AmaliaAudioPlayerPlaybackState.Inactive.Released -> {
                log("Ignoring action: $action. Current state is released, so no further actions are possible")
                currentState
            }

            else -> handleAction(
                playable,
                currentState,
                action,
            )
        }
    }

    /**
     * The `when` is the function's return expression, so the compiler requires a branch for each
     * action subtype; a new action type will not compile until it is routed here.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun handleAction(
        playable: AmaliaAudioPlayable,
        currentState: AmaliaAudioPlayerState,
        action: AmaliaAudioPlayerStateAction,
    ) = when (action) {
        is AmaliaAudioPlayerStateAction.Error -> onError(playable, currentState, action)
        is AmaliaAudioPlayerStateAction.PlayerStateChange -> onPlayerStateChange(currentState, action)
        is AmaliaAudioPlayerStateAction.Seek -> onSeek(currentState, action)
        is AmaliaAudioPlayerStateAction.Progress -> onProgress(currentState, action)
        is AmaliaAudioPlayerStateAction.Stop -> onStop(currentState)
        is AmaliaAudioPlayerStateAction.Pause -> onPause(currentState)
        is AmaliaAudioPlayerStateAction.SetVolume -> onSetVolume(currentState, action)
        is AmaliaAudioPlayerStateAction.SetPlaybackSpeed -> onSetPlaybackSpeed(playable, currentState, action)
        is AmaliaAudioPlayerStateAction.Release -> onRelease(currentState)
    }

    /**
     * Moves into the Error playback state from any non-released state, including Inactive ones,
     * built from the previous playback state.
     */
    private fun onError(
        playable: AmaliaPlayable,
        currentState: AmaliaAudioPlayerState,
        action: AmaliaAudioPlayerStateAction.Error,
    ): AmaliaAudioPlayerState {
        // The raw exception is mapped together with the playable's type, so the same exception may
        // map differently for different playables.
        val amaliaException = playbackExceptionMapper.mapToAmaliaException(action.exception, playable.type)
        return currentState.copy(
            playbackState = AmaliaAudioPlayerPlaybackState.Content.Error.from(
                other = currentState.playbackState,
                error = amaliaException,
            ),
        )
    }

    private fun onPlayerStateChange(
        currentState: AmaliaAudioPlayerState,
        action: AmaliaAudioPlayerStateAction.PlayerStateChange,
    ): AmaliaAudioPlayerState {
        // Maps the numeric player state codes (labelled below) to playback states; a null result
        // means "leave the state as it is".
        val newPlaybackState = when (action.state) {
            // idle
            1 ->
                AmaliaAudioPlayerPlaybackState.Inactive.Stopped.from(currentState.playbackState)

            // buffering
            2 -> AmaliaAudioPlayerPlaybackState.Content.Buffering.from(
                other = currentState.playbackState,
                playWhenReady = action.playWhenReady,
            )

            // ready
            3 ->
                if (action.isPlaying) {
                    AmaliaAudioPlayerPlaybackState.Content.Playing.from(currentState.playbackState)
                } else {
                    AmaliaAudioPlayerPlaybackState.Content.Paused.from(currentState.playbackState)
                }

            // ended
            4 -> AmaliaAudioPlayerPlaybackState.Content.Completed.from(currentState.playbackState)

            else -> {
                // Any other code is logged and ignored rather than treated as an error.
                log("Unexpected state received: ${action.state} (isPlaying: ${action.isPlaying})")
                null
            }
        }
        // When no new playback state was chosen, the original instance is returned, not a copy.
        return newPlaybackState?.let {
            currentState.copy(
                playbackState = it,
            )
        } ?: currentState
    }

    /**
     * Enters Seeking immediately, before the player reports the new position, and takes the
     * play-when-ready flag from the state being left.
     */
    private fun onSeek(
        currentState: AmaliaAudioPlayerState,
        action: AmaliaAudioPlayerStateAction.Seek,
    ): AmaliaAudioPlayerState {
        val playbackState = currentState.playbackState

        return when {
            // Seeks are dropped unless the current state carries progress; a negative position is
            // also dropped, while zero is accepted.
            playbackState !is AmaliaProgressState -> currentState // Ignore when not AmaliaProgressState
            action.position < 0L -> currentState // Ignore when position is invalid
            else -> {
                // Only Finite progress is moved to the target. For example, Finite(position 30000,
                // duration 90000) seeking to 60000 becomes position 60000 with the same duration
                // and buffered fraction. Infinite and Unknown progress are kept, but the state
                // still becomes Seeking.
                val newProgress =
                    when (val progress = playbackState.progress) {
                        is AmaliaProgress.Finite -> {
                            progress.copy(
                                position = action.position,
                            )
                        }

                        AmaliaProgress.Infinite,
                        AmaliaProgress.Unknown,
                        -> {
                            progress
                        }
                    }
                currentState.copy(
                    playbackState =
                    AmaliaAudioPlayerPlaybackState.Content.Seeking(
                        playWhenReady = playbackState.isPlayWhenReady(),
                        progress = newProgress,
                    ),
                )
            }
        }
    }

    /**
     * Builds progress from a raw report, and the order of checks matters. A live report is always
     * Infinite, whatever its numbers. Next, a negative position or a non-positive duration gives
     * Unknown, e.g. position 5000 with duration 0. Only then is the buffered fraction checked.
     */
    private fun onProgress(
        currentState: AmaliaAudioPlayerState,
        action: AmaliaAudioPlayerStateAction.Progress,
    ): AmaliaAudioPlayerState {
        val progress =
            when {
                action.isLive -> AmaliaProgress.Infinite

                action.position < 0 || action.duration <= 0 -> AmaliaProgress.Unknown

                // A buffered fraction outside 0..1 is replaced by 0, not clamped. For example, 1.2
                // with position 5000 and duration 10000 gives Finite(5000, 10000, 0F). NaN also
                // fails the range check and becomes 0.
                action.bufferedFraction !in 0F..1F ->
                    AmaliaProgress.Finite(
                        action.position,
                        action.duration,
                        0F,
                    )

                else ->
                    AmaliaProgress.Finite(
                        action.position,
                        action.duration,
                        action.bufferedFraction,
                    )
            }
        return updateProgress(currentState, progress)
    }

    /**
     * Only Content states (including Error and Completed) move to Stopped; already inactive states
     * are returned unchanged.
     */
    private fun onStop(currentState: AmaliaAudioPlayerState): AmaliaAudioPlayerState {
        val playbackState = currentState.playbackState
        val stoppedState =
            when (playbackState) {
                is AmaliaAudioPlayerPlaybackState.Content ->
                    AmaliaAudioPlayerPlaybackState.Inactive.Stopped.from(playbackState)

                is AmaliaAudioPlayerPlaybackState.Inactive.Released,
                is AmaliaAudioPlayerPlaybackState.Inactive.Unstarted,
                is AmaliaAudioPlayerPlaybackState.Inactive.Stopped,
                -> {
                    null
                }
            }
        return stoppedState?.let {
            currentState.copy(
                playbackState = it,
            )
        } ?: currentState
    }

    /**
     * Only Playing and Buffering become Paused. Seeking, Error, Completed and inactive states
     * ignore a pause, as does Paused itself.
     */
    private fun onPause(currentState: AmaliaAudioPlayerState): AmaliaAudioPlayerState {
        val playbackState = currentState.playbackState
        val pausedState =
            when (playbackState) {
                is AmaliaAudioPlayerPlaybackState.Content.Playing,
                is AmaliaAudioPlayerPlaybackState.Content.Buffering,
                -> {
                    AmaliaAudioPlayerPlaybackState.Content.Paused.from(currentState.playbackState)
                }

                is AmaliaAudioPlayerPlaybackState.Content.Paused,
                is AmaliaAudioPlayerPlaybackState.Content.Seeking,
                is AmaliaAudioPlayerPlaybackState.Content.Error,
                is AmaliaAudioPlayerPlaybackState.Content.Completed,
                is AmaliaAudioPlayerPlaybackState.Inactive,
                -> {
                    null
                }
            }
        return pausedState?.let {
            currentState.copy(
                playbackState = it,
            )
        } ?: currentState
    }

    /**
     * Stores the volume as given, with no range check and regardless of playback state, even when
     * the player is stopped or unstarted.
     */
    private fun onSetVolume(
        currentState: AmaliaAudioPlayerState,
        action: AmaliaAudioPlayerStateAction.SetVolume,
    ): AmaliaAudioPlayerState {
        var newState = currentState
        newState =
            newState.copy(
                playerConfigState =
                newState.playerConfigState.copy(
                    volume = action.volume,
                ),
            )
        return newState
    }

    /**
     * Stores the speed as given for non-live playables. The live check uses the playable's flag,
     * not whether the current progress is Infinite.
     */
    private fun onSetPlaybackSpeed(
        playable: AmaliaPlayable,
        currentState: AmaliaAudioPlayerState,
        action: AmaliaAudioPlayerStateAction.SetPlaybackSpeed,
    ): AmaliaAudioPlayerState {
        if (playable.isLive) return currentState // Playback speed doesn't apply on live streams

        var newState = currentState
        newState =
            newState.copy(
                playerConfigState =
                newState.playerConfigState.copy(
                    speed = action.speed,
                ),
            )
        return newState
    }

    /**
     * Replaces only the playback state; `playerConfigState` keeps its last volume and speed. After
     * this, `reduce` ignores all further actions.
     */
    private fun onRelease(currentState: AmaliaAudioPlayerState): AmaliaAudioPlayerState {
        return currentState.copy(
            playbackState =
            AmaliaAudioPlayerPlaybackState.Inactive.Released(
            ),
        )
    }

    /**
     * Attaches new progress to Playing, Paused, Buffering and Completed. Seeking keeps its seek
     * target until a player state change moves it on, so progress reports during a seek are
     * discarded. Error and Inactive states ignore progress entirely.
     */
    private fun updateProgress(
        currentState: AmaliaAudioPlayerState,
        amaliaProgress: AmaliaProgress,
    ): AmaliaAudioPlayerState {
        val playbackState = currentState.playbackState
        val updatedPlaybackState =
            when (playbackState) {
                is AmaliaAudioPlayerPlaybackState.Content.Playing ->
                    playbackState.copy(
                        progress = amaliaProgress,
                    )

                is AmaliaAudioPlayerPlaybackState.Content.Paused ->
                    playbackState.copy(
                        progress = amaliaProgress,
                    )

                is AmaliaAudioPlayerPlaybackState.Content.Buffering ->
                    playbackState.copy(
                        progress = amaliaProgress,
                    )

                is AmaliaAudioPlayerPlaybackState.Content.Completed ->
                    playbackState.copy(
                        progress = amaliaProgress,
                    )

                is AmaliaAudioPlayerPlaybackState.Content.Seeking -> playbackState

                is AmaliaAudioPlayerPlaybackState.Inactive.Stopped,
                is AmaliaAudioPlayerPlaybackState.Inactive.Released,
                is AmaliaAudioPlayerPlaybackState.Inactive.Unstarted,
                is AmaliaAudioPlayerPlaybackState.Content.Error,
                -> null
            }
        // A null result returns the original state instance unchanged.
        return updatedPlaybackState?.let {
            currentState.copy(
                playbackState = it,
            )
        } ?: currentState
    }
}
