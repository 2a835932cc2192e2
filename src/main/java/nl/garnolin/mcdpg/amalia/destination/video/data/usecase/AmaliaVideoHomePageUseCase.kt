/*
 * Builds the video home page as a flow that pairs one home-page request with a list of favourite
 * shows and maps both through the page mapper. The page request is cold, so it runs again each
 * time the returned flow is collected. A page is produced only once both the request result and a
 * first favourites list are present. Request failures pass through unmapped, and consecutive
 * results that compare equal are dropped.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import nl.garnolin.mcdpg.amalia.destination.video.data.mapper.VideoPageMapper
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageData
import nl.garnolin.mcdpg.amalia.destination.video.data.network.VideoDestinationApi
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoPageResponse
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite
import nl.garnolin.mcdpg.amalia.media.favourites.model.FavouriteType
import nl.garnolin.mcdpg.amalia.media.favourites.usecase.GetFavouritesUseCase
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * [AmaliaVideoHomePageUseCase] requests the home video page data.
 * This includes the video on the overview page within Amalia.
 */
class AmaliaVideoHomePageUseCase(
    private val api: VideoDestinationApi,
    private val favouriteShowsUseCase: GetFavouritesUseCase,
    private val pageMapper: VideoPageMapper
) {
    operator fun invoke(
        pageConfig: AmaliaVideoPageConfig,
        isFavouritesEnabled: Boolean
    ): Flow<AmaliaResult<AmaliaVideoPageData>> {
        // combine waits for a value from each side, and a later favourites emission is mapped
        // against the last page result without calling the API again.
        return createFavouritesFlow(isFavouritesEnabled).combine(createPageFlow(pageConfig)) { favourites, result ->
            mapPage(result, favourites, pageConfig)
        }.distinctUntilChanged()
    }

    private fun mapPage(
        result: AmaliaResult<VideoPageResponse>,
        favourites: List<Favourite>,
        pageConfig: AmaliaVideoPageConfig
    ): AmaliaResult<AmaliaVideoPageData> {
        // A failure is returned as it is, so favourites have no effect on an error result.
        return when (result) {
            is AmaliaResult.Success -> {
                // Favourites reach the mapper only here; the keyword and playlist use cases map
                // without them.
                AmaliaResult.Success(pageMapper.map(result.value, pageConfig, favourites))
            }
            is AmaliaResult.Failure -> result
        }
    }

    private fun createPageFlow(pageConfig: AmaliaVideoPageConfig): Flow<AmaliaResult<VideoPageResponse>> {
        return flow {
            emit(api.getHome(pageConfig))
        }
    }

    private fun createFavouritesFlow(isFavouritesEnabled: Boolean): Flow<List<Favourite>> {
        return if (isFavouritesEnabled) {
            favouriteShowsUseCase(FavouriteType.Show)
        } else {
            // Emitting one empty list keeps combine working when favourites are off, because a
            // flow that never emitted would stop the page from ever being produced.
            flow {
                emit(emptyList())
            }
        }
    }
}
