/*
 * Fetches a segment page by id from the video API and turns the response into page data with the
 * shared mapper, using one page config for both steps. HTTP errors meaning not-found are rewritten
 * into a segment-specific exception; every other failure is left as is.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.usecase

import nl.garnolin.mcdpg.amalia.destination.video.data.exception.AmaliaVideoSegmentNotFoundException
import nl.garnolin.mcdpg.amalia.destination.video.data.mapper.VideoPageMapper
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageData
import nl.garnolin.mcdpg.amalia.destination.video.data.network.VideoDestinationApi
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

class AmaliaVideoSegmentPageUseCase(
    private val api: VideoDestinationApi,
    private val pageMapper: VideoPageMapper,
) {

    // HTTP 404 and 422 mean the segment does not exist
    private fun onFailure(segmentId: String, throwable: Throwable): Throwable = when {
        // The new exception carries the segment id. A 500 HttpError, or a throwable that is not an
        // HttpError, is returned unchanged.
        throwable is AmaliaNetworkException.HttpError && (throwable.errorCode == 404 || throwable.errorCode == 422 ) -> AmaliaVideoSegmentNotFoundException(segmentId)
        else -> throwable
    }

    /**
     * Returns parsed segment page data.
     *
     * - Success
     * - Failure with an [AmaliaVideoSegmentNotFoundException] when the segment cannot be found.
     */
    suspend operator fun invoke(
        segmentId: String,
        pageConfig: AmaliaVideoPageConfig,
    ): AmaliaResult<AmaliaVideoPageData> {
        // Mapping runs only on a successful request, and the mapper gets the same pageConfig that
        // was sent with the request.
        return api.getSegmentPage(segmentId, pageConfig)
            .map { response -> pageMapper.map(response, pageConfig) }
            .mapFailure { throwable -> onFailure(segmentId, throwable) }
    }

}
