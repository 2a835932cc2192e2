/*
 * Requests a show page by id from the video API and maps the response into page data, with the
 * same page config going to the request and the mapper. Not-found HTTP errors are turned into a
 * show-specific exception.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.usecase

import nl.garnolin.mcdpg.amalia.destination.video.data.exception.AmaliaVideoShowNotFoundException
import nl.garnolin.mcdpg.amalia.destination.video.data.mapper.VideoPageMapper
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageData
import nl.garnolin.mcdpg.amalia.destination.video.data.network.VideoDestinationApi
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

class AmaliaVideoShowPageUseCase(
    private val api: VideoDestinationApi,
    private val pageMapper: VideoPageMapper,
) {

    // HTTP 404 and 422 mean the show does not exist
    private fun onFailure(showId: String, throwable: Throwable): Throwable = when {
        // A 422 for show id "s9" becomes AmaliaVideoShowNotFoundException("s9"); an HttpError with
        // any other code, or a non-HTTP throwable, is returned unchanged.
        throwable is AmaliaNetworkException.HttpError && (throwable.errorCode == 404 || throwable.errorCode == 422 ) -> AmaliaVideoShowNotFoundException(showId)
        else -> throwable
    }

    /**
     * Returns parsed show page data.
     *
     * - Success
     * - Failure with an [AmaliaVideoShowNotFoundException] when the show cannot be found.
     */
    suspend operator fun invoke(
        showId: String,
        pageConfig: AmaliaVideoPageConfig,
    ): AmaliaResult<AmaliaVideoPageData> {
        // Unlike the production page, no play-state flag is sent; only the show id and pageConfig
        // reach the API.
        return api.getShowPage(showId, pageConfig)
            .map { response -> pageMapper.map(response, pageConfig) }
            .mapFailure { throwable -> onFailure(showId, throwable) }
    }

}
