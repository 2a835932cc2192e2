/*
 * Resolves a query to a media id from playback history and falls back to the latest-episodes
 * search only when history yields null.
 */
package nl.garnolin.mcdpg.amalia.car.data.usecase

internal class SearchUsecase(
    private val historyUsecase: SearchHistoryUsecase,
    private val latestEpisodesUsecase: SearchLatestEpisodesUsecase,
) {

    suspend fun findMediaId(query: String): String? {
        val fromHistory = historyUsecase.findMediaId(query)

        return fromHistory ?: latestEpisodesUsecase.findMediaId(query)
    }
}
