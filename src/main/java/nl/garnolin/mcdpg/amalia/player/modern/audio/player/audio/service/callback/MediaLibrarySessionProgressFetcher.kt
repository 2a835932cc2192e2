package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.callback

import androidx.media3.common.MediaItem
import kotlin.math.abs
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository
import nl.garnolin.mcdpg.amalia.player.modern.audio.mapping.AmaliaAudioPlayableMediaItemMapper
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayerStartPosition
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.statemachine.AmaliaAudioPlayerStateMachinePool
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.core.mapping.PlayableHistoryMapper
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getProgressOrNull
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress

internal class MediaLibrarySessionProgressFetcher(
    private val playerHistoryRepository: PlayerHistoryRepository,
    private val stateMachinePool: AmaliaAudioPlayerStateMachinePool,
    private val playableMediaItemMapper: AmaliaAudioPlayableMediaItemMapper,
    private val historyEntityMapper: PlayableHistoryMapper,
) {

    /**
     * Calculates whether [position] can be considered 'completed' considering the [duration] of the item.
     * A position within [completedEpsilon] of the duration counts as completed.
     *
     * @param position the position within the item.
     * @param duration the total duration of the item.
     */
    private fun isCompletedByPosition(
        position: Long,
        duration: Long,
    ) = abs(position - duration) < completedEpsilon

    /**
     * Reads the progress position, that has been persisted by [PlayerHistoryRepository].
     *
     * @param playable the [AmaliaAudioPlayable] of the current item.
     * @return the millis to start from or 0ms if completed.
     */
    private suspend fun getPositionFromPersistence(
        playable: AmaliaAudioPlayable,
    ): Long {
        val key = historyEntityMapper.getKey(playable)

        val position = playerHistoryRepository.getSavedProgressPosition(key)
        val duration = playerHistoryRepository.getDuration(key)

        // For example, position 59,700 against duration 60,000 differs by 300 ms, which is under
        // 500, so playback restarts at 0.
        return if (isCompletedByPosition(position, duration)) {
            0L
        } else {
            position
        }
    }

    /**
     * Fetches the position from the state machine, based upon the
     * [AmaliaAudioPlayerStartPosition]. When the state is considered
     * finished the value of 0ms will be used.
     *
     * @param playable the [AmaliaAudioPlayable] of the current item.
     * @return the millis to start from or null if unknown.
     */
    private fun getPositionFromStateMachine(
        playable: AmaliaAudioPlayable,
    ): Long? {
        // Creates a state machine for the playable if none exists yet, so the lookup itself never
        // returns nothing.
        val stateMachine = stateMachinePool.getOrCreateStateMachine(playable)
        return when (stateMachine.startPosition) {
            AmaliaAudioPlayerStartPosition.Beginning -> 0L
            AmaliaAudioPlayerStartPosition.Resume -> {
                val state = stateMachine.state
                when {
                    // A completed state restarts at 0 regardless of the stored position.
                    state.playbackState is AmaliaAudioPlayerPlaybackState.Content.Completed -> 0L
                    else -> {
                        when (val progress = state.getProgressOrNull()) {
                            is AmaliaProgress.Finite -> {
                                val position = progress.position

                                when {
                                    isCompletedByPosition(position, progress.duration) -> 0L
                                    else -> position
                                }
                            }
                            // Returning null for live or unknown progress sends the caller to the
                            // persisted position instead.
                            AmaliaProgress.Infinite,
                            AmaliaProgress.Unknown,
                            null -> null
                        }
                    }
                }
            }
        }
    }

    /**
     * Determines the position from which to start the player. This can either be:
     * - 0ms to start from the beginning.
     * - Any other value in millis to indicate resuming from the existing progress.
     */
    suspend fun getExistingProgress(
        mediaItem: MediaItem,
    ): Long {
        // A media item that does not map to an AmaliaAudioPlayable always starts at 0.
        val playable =
            playableMediaItemMapper.toPlayable(mediaItem) as? AmaliaAudioPlayable
                ?: return 0L

        // In-memory state takes precedence; persistence is consulted only when the state machine
        // cannot give a position.
        return getPositionFromStateMachine(playable)
            ?: getPositionFromPersistence(playable)
    }

    companion object {

        /**
         * Maximum distance in millis between position and duration for an item to count as completed.
         */
        private const val completedEpsilon = 500L
    }
}
