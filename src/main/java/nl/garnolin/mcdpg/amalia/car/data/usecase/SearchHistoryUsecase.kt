/*
 * Picks a media id from playback history for a search query. The history is fetched, narrowed by
 * the podcast filter and cut to its first twenty entries. A blank query then takes the entry with
 * the latest lastModified value. Any other query takes a random entry whose title contains it,
 * ignoring case. A failed history fetch, or no match, yields null.
 */
package nl.garnolin.mcdpg.amalia.car.data.usecase

import nl.garnolin.mcdpg.amalia.media.data.playback.db.entity.HistoryEntity
import nl.garnolin.mcdpg.amalia.media.data.playback.usecase.GetMediaHistoryUseCase
import nl.garnolin.mcdpg.amalia.podcast.data.usecase.FilterPodcastsUseCase
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

internal class SearchHistoryUsecase(
    private val getHistory: GetMediaHistoryUseCase,
    private val filterPodcasts: FilterPodcastsUseCase,
) {

    companion object {
        /**
         * Applied after filtering, so only the first 20 entries the filter returns are searched.
         */
        private const val MAX_HISTORY_ITEMS = 20
    }

    private fun findMediaIdFromData(podcastHistory: List<HistoryEntity>, query: String): String? {
        return if (query.isBlank()) {
            findLatestPlayedMediaId(podcastHistory)
        } else {
            findMediaIdByQuery(podcastHistory, query)
        }
    }

    private fun findLatestPlayedMediaId(podcastHistory: List<HistoryEntity>): String? {
        return podcastHistory.maxByOrNull { it.lastModified }?.mediaId
    }

    private fun findMediaIdByQuery(podcastHistory: List<HistoryEntity>, query: String): String? {
        // Shuffling picks at random among matching titles, so repeating one query can return
        // different ids.
        return podcastHistory.filter { it.title.contains(query, ignoreCase = true) }.shuffled().firstOrNull()?.mediaId
    }

    suspend fun findMediaId(query: String): String? {
        return when (val result = getHistory()) {
            is AmaliaResult.Success -> {
                val history = filterPodcasts.filterHistory(result.value)
                    .take(MAX_HISTORY_ITEMS)

                findMediaIdFromData(history, query)
            }

            is AmaliaResult.Failure -> null
        }
    }
}
