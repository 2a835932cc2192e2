/*
 * Delegates to GetInProgressMediaUseCase unchanged, so the result, filter, order and failures are
 * exactly those of that use case.
 */
package nl.garnolin.mcdpg.amalia.media.data.playback.usecase

import nl.garnolin.mcdpg.amalia.media.data.playback.model.HistoryItemInProgress
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * The items to offer for continued listening: the unfinished items, most recently played first.
 */
public class GetContinueListeningMediaUseCase internal constructor(
    private val getInProgressMedia: GetInProgressMediaUseCase,
) {
    public suspend operator fun invoke(): AmaliaResult<List<HistoryItemInProgress>> = getInProgressMedia()
}
