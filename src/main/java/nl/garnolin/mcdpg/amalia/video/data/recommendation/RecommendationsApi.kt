/*
 * Fetches recommendations for an embedded item over HTTP through the injected client, using a path
 * built from the caller's embed type and id. Account and device identifiers travel as request
 * headers, and the decoded body comes back wrapped in the client's result type.
 */
package nl.garnolin.mcdpg.amalia.video.data.recommendation

import nl.garnolin.mcdpg.amalia.common.data.deviceid.AmaliaDeviceIdProvider
import nl.garnolin.mcdpg.amalia.model.Recommendations
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * API for fetching recommendations.
 */
class RecommendationsApi(
    private val deviceIdProvider: AmaliaDeviceIdProvider,
    private val mcWorldHttpClient: AmaliaHttpClient,
) {

    suspend fun getEmbedRecommendations(
        type: String,
        mcId: String,
        userId: String? = null,
    ): AmaliaResult<Recommendations> {
        val path = "/v1/embed/$type/$mcId/recommendations?recommender=avidci"
        return mcWorldHttpClient.get<Recommendations>(path) {
            it.headers {
                // userId defaults to null, so callers that omit it pass null here as the account
                // header value; the header builder decides what that means.
                with("x-mychannels-account-id", userId)
                with("x-mychannels-device-id", deviceIdProvider.getDeviceId())
            }
        }
    }
}
