/*
 * Loads the shows overview page from the video API and maps it into page data with the shared
 * mapper and the same page config. No id is involved, and failures are not translated.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.usecase

import nl.garnolin.mcdpg.amalia.destination.video.data.mapper.VideoPageMapper
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageData
import nl.garnolin.mcdpg.amalia.destination.video.data.network.VideoDestinationApi
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

class AmaliaVideoShowsPageUseCase(
    private val api: VideoDestinationApi,
    private val pageMapper: VideoPageMapper,
) {

    /**
     * Returns parsed shows page data.
     *
     * - Success
     * - Failure with the error of the request.
     */
    suspend operator fun invoke(pageConfig: AmaliaVideoPageConfig): AmaliaResult<AmaliaVideoPageData> {
        // There is no mapFailure step, so any request failure, including a 404, is returned
        // unchanged by this class.
        return api.getShows(pageConfig)
            .map { response -> pageMapper.map(response, pageConfig) }
    }

}
