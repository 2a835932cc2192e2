/*
 * Loads a keyword page in one suspending request and maps a successful response without
 * favourites. HTTP errors 404 and 422 are turned into a not-found exception that carries the
 * requested keyword id, so callers can tell a missing keyword apart from other failures. Every
 * other error stays unchanged inside the failure.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.usecase

import nl.garnolin.mcdpg.amalia.destination.video.data.exception.AmaliaVideoKeywordNotFoundException
import nl.garnolin.mcdpg.amalia.destination.video.data.mapper.VideoPageMapper
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageData
import nl.garnolin.mcdpg.amalia.destination.video.data.network.VideoDestinationApi
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * [AmaliaVideoKeywordPageUseCase] requests all the data needed for the keyword page screen.
 */
class AmaliaVideoKeywordPageUseCase(
    private val api: VideoDestinationApi,
    private val pageMapper: VideoPageMapper
) {
    suspend operator fun invoke(
        keywordId: String,
        pageConfig: AmaliaVideoPageConfig
    ): AmaliaResult<AmaliaVideoPageData> {
        return when (val result = api.getKeywordPage(keywordId, pageConfig)) {
            is AmaliaResult.Success -> {
                AmaliaResult.Success(pageMapper.map(result.value, pageConfig))
            }
            is AmaliaResult.Failure -> AmaliaResult.Failure(result.e.onFailure(keywordId))
        }
    }

    /**
     * For example, an HttpError with code 404 becomes
     * AmaliaVideoKeywordNotFoundException(keywordId), while a 500 or a non-HTTP exception returns
     * this same Throwable.
     */
    private fun Throwable.onFailure(keywordId: String): Throwable {
        return if (this is AmaliaNetworkException.HttpError &&
            (errorCode == 404 || errorCode == 422)
        ) {
            // We interpret a 404 or 422 as a potentially non existing keyword.
            AmaliaVideoKeywordNotFoundException(keywordId)
        } else {
            // Otherwise we just return the error.
            this
        }
    }
}
