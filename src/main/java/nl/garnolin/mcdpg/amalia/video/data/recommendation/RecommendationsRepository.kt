/*
 * Turns a media source into a recommendations request by passing its embed type value and id to
 * the API, leaving the user id at its null default.
 */
package nl.garnolin.mcdpg.amalia.video.data.recommendation

import nl.garnolin.mcdpg.amalia.model.Recommendations
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

class RecommendationsRepository(private val api: RecommendationsApi) {

    suspend fun fetchRecommendations(source: MyChannelsMediaSource): AmaliaResult<Recommendations> =
        api.getEmbedRecommendations(source.embedType.value, source.mcId)
}
