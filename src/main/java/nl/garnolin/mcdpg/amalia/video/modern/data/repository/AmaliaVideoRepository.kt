/*
 * Forwards video embed and recommendation lookups straight to VideoApi. It adds no mapping,
 * caching or error handling, so results and failures come back exactly as the API returns them.
 */
package nl.garnolin.mcdpg.amalia.video.modern.data.repository

import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.video.modern.data.api.VideoApi
import nl.garnolin.mcdpg.amalia.video.modern.data.model.AmaliaVideoRecommendations
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoProduction
import nl.garnolin.mcdpg.amalia.video.player.model.MCDPGVideoPlaybackOptions

internal class AmaliaVideoRepository(
    private val api: VideoApi
) {

    /**
     * The playback options go to the API as given.
     */
    suspend fun getEmbed(
        productionId: String,
        playbackOptions: MCDPGVideoPlaybackOptions
    ): AmaliaResult<AmaliaVideoProduction> =
        api.getEmbed(productionId, playbackOptions)

    suspend fun getRecommendations(productionId: String): AmaliaResult<AmaliaVideoRecommendations> =
        api.getRecommendations(productionId)
}
