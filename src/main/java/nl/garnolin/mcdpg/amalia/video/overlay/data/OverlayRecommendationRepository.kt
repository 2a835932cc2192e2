/*
 * Turns the API's recommendation response into overlay items: asks for the source's mcId, keeps
 * only free productions and numbers the kept ones from zero, while an API failure is returned as
 * is.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.data

import nl.garnolin.mcdpg.amalia.model.NewsProductionInfo
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

class OverlayRecommendationRepository(
    private val api: OverlayRecommendationApi
) {
    private fun List<NewsProductionInfo>.filterOnFreeAuthLevel(): List<NewsProductionInfo> = filter {
        // Exact, case-sensitive match; any other level drops the item.
        it.production.authLevel == "free"
    }

    suspend fun getRecommendations(
        userId: String?,
        src: MyChannelsMediaSource
    ): AmaliaResult<List<OverlayRecommendation>> {
        return when (val result = api.getNewsProductionsRecommendations(mcId = src.mcId, userId = userId)) {
            is AmaliaResult.Failure -> result
            is AmaliaResult.Success -> {
                val successResult = result.value
                val recoResponseId = successResult.recommendationId

                AmaliaResult.Success(
                    successResult
                        .productions
                        .filterOnFreeAuthLevel()
                        .mapIndexed { index, it -> it.toDomain(recoResponseId, index) }
                )
            }
        }
    }
}
