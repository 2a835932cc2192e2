/*
 * Fetches recommendations for one production from the news endpoint, sending account and device
 * ids as request headers.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.data

import nl.garnolin.mcdpg.amalia.common.data.deviceid.AmaliaDeviceIdProvider
import nl.garnolin.mcdpg.amalia.model.NewsRecommendations
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

class OverlayRecommendationApi(
    private val mcWorldHttpClient: AmaliaHttpClient,
    private val deviceIdProvider: AmaliaDeviceIdProvider,
) {
    suspend fun getNewsProductionsRecommendations(mcId: String, userId: String?): AmaliaResult<NewsRecommendations> =
        mcWorldHttpClient.get("/v2/news/productions/$mcId/recommendations") {
            headers {
                // userId may be null; whether a null value is left out or sent is decided by the
                // client's headers builder, not here.
                with("x-mychannels-account-id", userId)
                // The device id is read from the provider on every call.
                with("x-mychannels-device-id", deviceIdProvider.getDeviceId())
            }
        }
}
