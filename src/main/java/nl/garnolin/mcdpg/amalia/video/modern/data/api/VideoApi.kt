/*
 * Requests a video production and its recommendations from embed endpoints keyed by media id, each
 * wrapped in the client's result type. The two calls are independent. The embed request packs the
 * playback options into one query parameter, while the recommendations request adds only the
 * device id header.
 */
package nl.garnolin.mcdpg.amalia.video.modern.data.api

import nl.garnolin.mcdpg.amalia.common.data.deviceid.AmaliaDeviceIdProvider
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.video.modern.data.mapper.AmaliaTufTufParser
import nl.garnolin.mcdpg.amalia.video.modern.data.model.AmaliaVideoRecommendations
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoProduction
import nl.garnolin.mcdpg.amalia.video.player.model.MCDPGVideoPlaybackOptions

/**
 * API for fetching video content.
 */
internal class VideoApi(
    private val client: AmaliaHttpClient,
    private val deviceIdProvider: AmaliaDeviceIdProvider,
) {

    suspend fun getEmbed(
        mediaId: String,
        playbackOptions: MCDPGVideoPlaybackOptions,
    ): AmaliaResult<AmaliaVideoProduction> {
        val path = "/v1/embed/video/$mediaId"
        return client.get<AmaliaVideoProduction>(path) {
            // The parser turns the whole playback options object into the single value sent under
            // the options key.
            it.urlParameters {
                // Only a single query param is passed
                with("options", AmaliaTufTufParser.toTufTuf(playbackOptions))
            }
        }
    }

    suspend fun getRecommendations(
        mediaId: String,
    ): AmaliaResult<AmaliaVideoRecommendations> {
        // Unlike the embed call, the recommender query is fixed in the path string itself, and no
        // account id header is sent, only the device one.
        val path = "/v1/embed/video/$mediaId/recommendations?recommender=avidci"
        return client.get<AmaliaVideoRecommendations>(path) {
            it.headers {
                with(
                    key = "x-mychannels-device-id",
                    value = deviceIdProvider.getDeviceId(),
                )
            }
        }
    }
}
