/*
 * Turns the repository's records into in-progress items: those with a stored position above zero
 * that are not completed, in the newest-first order getRecords gives.
 */
package nl.garnolin.mcdpg.amalia.media.data.playback.usecase

import nl.garnolin.mcdpg.amalia.media.data.playback.model.HistoryItemInProgress
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository.Companion.progressFraction
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * Items that were started (some position stored) and not completed, most recently modified first.
 */
public class GetInProgressMediaUseCase internal constructor(
    private val repository: PlayerHistoryRepository,
) {
    public suspend operator fun invoke(): AmaliaResult<List<HistoryItemInProgress>> =
        try {
            // The entity is never null after getRecords, so mapNotNull only satisfies the nullable
            // type; each item's fraction comes from progressFraction.
            AmaliaResult.Success(
                repository.getRecords()
                    .filter { it.position > 0 && !it.completed }
                    .mapNotNull { record ->
                        record.entity?.let { HistoryItemInProgress(it.mediaId, it.sourceType, record.progressFraction()) }
                    }
            )
        } catch (e: Exception) {
            // Any exception thrown while reading the store is returned as a Failure instead of
            // propagating.
            AmaliaResult.Failure(e)
        }
}
