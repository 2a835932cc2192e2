/*
 * Fetches recommendations for a production from the API and turns the response into the overlay's
 * own model through the mapper.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.data.repository

import nl.garnolin.mcdpg.amalia.model.NewsRecommendations
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.video.overlay.data.api.VideoOverlayApi
import nl.garnolin.mcdpg.amalia.video.overlay.data.mapper.VideoOverlayMapper
import nl.garnolin.mcdpg.amalia.video.overlay.data.model.AmaliaRecommendation

internal class AmaliaVideoOverlayRepository(
    private val api: VideoOverlayApi,
    private val mapper: VideoOverlayMapper
) {
    suspend fun getRecommendations(productionId: String, userId: String?): AmaliaResult<List<AmaliaRecommendation>> {
        // A null userId is passed on to the API unchanged.
        return api.getRecommendations(productionId, userId).map {
            // Only productions whose auth level is free are kept, so the list can be empty even
            // when the API returned productions.
            mapper.mapToRecommendations(it)
        }
    }
}
