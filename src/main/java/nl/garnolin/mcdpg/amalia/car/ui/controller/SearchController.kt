/*
 * Turns a voice query into a podcast episode route. The query is tracked first, even when nothing
 * is found. The media id from SearchUsecase is then wrapped by CarRouteFactory.podcastEpisode, and
 * no match gives null.
 */
package nl.garnolin.mcdpg.amalia.car.ui.controller

import nl.garnolin.mcdpg.amalia.car.data.usecase.SearchUsecase
import nl.garnolin.mcdpg.amalia.car.ui.router.CarRouteFactory
import nl.garnolin.mcdpg.amalia.car.ui.tracking.CarTracking

/**
 * A voice search ("play ...") to the media id of the podcast episode to play, or null.
 */
internal class SearchController(
    private val searchUsecase: SearchUsecase,
    private val carRouteFactory: CarRouteFactory,
    private val carTracking: CarTracking,
) {
    suspend fun search(query: String): String? {
        carTracking.onSearch(query)
        return searchUsecase.findMediaId(query)?.let(carRouteFactory::podcastEpisode)
    }
}
