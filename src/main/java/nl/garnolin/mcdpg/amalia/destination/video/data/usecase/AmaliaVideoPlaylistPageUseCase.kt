/*
 * Loads a playlist page in one suspending request and maps a successful response without
 * favourites. A 404 or 422 HTTP error is replaced by a not-found exception holding the playlist
 * id, so a missing playlist can be told apart from other errors. Any other error is passed on
 * unchanged in the failure result.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.usecase

import nl.garnolin.mcdpg.amalia.destination.video.data.exception.AmaliaVideoPlaylistNotFoundException
import nl.garnolin.mcdpg.amalia.destination.video.data.mapper.VideoPageMapper
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageData
import nl.garnolin.mcdpg.amalia.destination.video.data.network.VideoDestinationApi
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

class AmaliaVideoPlaylistPageUseCase(
    private val api: VideoDestinationApi,
    private val pageMapper: VideoPageMapper
) {
    suspend operator fun invoke(
        playlistId: String,
        pageConfig: AmaliaVideoPageConfig
    ): AmaliaResult<AmaliaVideoPageData> {
        return when (val result = api.getPlaylistPage(playlistId, pageConfig)) {
            is AmaliaResult.Success -> {
                AmaliaResult.Success(pageMapper.map(result.value, pageConfig))
            }
            is AmaliaResult.Failure -> AmaliaResult.Failure(result.e.onFailure(playlistId))
        }
    }

    /**
     * Only an HttpError with code 404 or 422 is replaced, so a 422 yields
     * AmaliaVideoPlaylistNotFoundException(playlistId) and a timeout or a 503 is returned
     * unchanged.
     */
    private fun Throwable.onFailure(playlistId: String): Throwable {
        return if (this is AmaliaNetworkException.HttpError &&
            (errorCode == 404 || errorCode == 422)
        ) {
            // We interpret a 404 or 422 as a potentially non existing playlist.
            AmaliaVideoPlaylistNotFoundException(playlistId)
        } else {
            // Otherwise, we just return the error.
            this
        }
    }
}
