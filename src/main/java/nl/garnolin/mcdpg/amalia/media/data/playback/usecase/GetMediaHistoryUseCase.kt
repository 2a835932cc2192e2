/*
 * Lists the entity of every added item, newest first, including completed and never-started items,
 * and wraps store errors in a Failure.
 */
package nl.garnolin.mcdpg.amalia.media.data.playback.usecase

import nl.garnolin.mcdpg.amalia.media.data.playback.db.entity.HistoryEntity
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * All played items, most recently modified first.
 */
public class GetMediaHistoryUseCase internal constructor(
    private val repository: PlayerHistoryRepository,
) {
    public suspend operator fun invoke(): AmaliaResult<List<HistoryEntity>> =
        try {
            // getRecords has already dropped progress-only records, so every mapped entity is
            // present.
            AmaliaResult.Success(repository.getRecords().mapNotNull { it.entity })
        } catch (e: Exception) {
            AmaliaResult.Failure(e)
        }
}
