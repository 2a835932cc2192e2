/*
 * Loads a production page from the video API and maps the response into page data, passing the
 * same page config to both the request and the mapper. Not-found HTTP errors become a
 * production-specific exception; other failures pass through.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.usecase

import nl.garnolin.mcdpg.amalia.destination.video.data.exception.AmaliaVideoProductionNotFoundException
import nl.garnolin.mcdpg.amalia.destination.video.data.mapper.VideoPageMapper
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageData
import nl.garnolin.mcdpg.amalia.destination.video.data.network.VideoDestinationApi
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

class AmaliaVideoProductionPageUseCase(
    private val api: VideoDestinationApi,
    private val pageMapper: VideoPageMapper,
) {

    // HTTP 404 and 422 mean the production does not exist
    private fun onFailure(productionId: String, throwable: Throwable): Throwable = when {
        // Only these two codes are swapped; an HttpError with code 500, or any other throwable, is
        // returned unchanged.
        throwable is AmaliaNetworkException.HttpError && (throwable.errorCode == 404 || throwable.errorCode == 422 ) -> AmaliaVideoProductionNotFoundException(productionId)
        else -> throwable
    }

    /**
     * Returns parsed production page data.
     *
     * - Success
     * - Failure with an [AmaliaVideoProductionNotFoundException] when the production cannot be found.
     */
    suspend operator fun invoke(
        productionId: String,
        firstItemPlayed: Boolean,
        pageConfig: AmaliaVideoPageConfig,
    ): AmaliaResult<AmaliaVideoPageData> {
        // firstItemPlayed goes only to the request, not to the mapper. A 404 for id "p1" ends as a
        // failure holding AmaliaVideoProductionNotFoundException("p1").
        return api.getProduction(productionId, firstItemPlayed, pageConfig)
            .map { response -> pageMapper.map(response, pageConfig) }
            .mapFailure { throwable -> onFailure(productionId, throwable) }
    }

}
