/*
 * Keeps only the history and in-progress entries whose sourceType equals "podcast", using one
 * shared constant for both list kinds.
 */
package nl.garnolin.mcdpg.amalia.podcast.data.usecase

import nl.garnolin.mcdpg.amalia.media.data.playback.db.entity.HistoryEntity
import nl.garnolin.mcdpg.amalia.media.data.playback.model.HistoryItemInProgress

/**
 * Filters based on sourceType
 */
internal class FilterPodcastsUseCase {

    /**
     * Returns a new list that keeps the input order, so an empty input gives an empty list.
     */
    fun filterHistory(items: List<HistoryEntity>) = items.filter { item ->
        item.sourceType == type
    }

    fun filterInProgress(items: List<HistoryItemInProgress>) = items.filter { item ->
        item.sourceType == type
    }

    companion object {
        private val type = "podcast"
    }
}
