/*
 * Picks a media id from the repository's recent episodes, taken in the order the repository
 * returns them.
 */
package nl.garnolin.mcdpg.amalia.car.data.usecase

import nl.garnolin.mcdpg.amalia.car.data.repository.CarRepository
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * Voice search among the latest episodes: a blank query gives the newest, any other query the
 * first episode whose title holds it.
 */
class SearchLatestEpisodesUsecase(private val carRepository: CarRepository) {

    suspend fun findMediaId(query: String): String? {
        // The title match ignores case, so query "news" finds "Morning News". A blank query
        // matches the first episode, while no match or a failed fetch gives null.
        return when (val result = carRepository.getRecentPodcastEpisodes()) {
            is AmaliaResult.Success -> result.value.map { it.podcastEpisode }
                .firstOrNull { query.isBlank() || it.title.contains(query, ignoreCase = true) }
                ?.id

            is AmaliaResult.Failure -> null
        }
    }
}
