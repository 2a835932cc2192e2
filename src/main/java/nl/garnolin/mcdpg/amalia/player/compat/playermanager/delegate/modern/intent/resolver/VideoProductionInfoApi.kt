/*
 * Fetches production info for an embed type and id over the shared HTTP client, packing all
 * playback options into one options query parameter. Any Exception the request throws is returned
 * as AmaliaResult.Failure.
 */
package nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern.intent.resolver

import nl.garnolin.mcdpg.amalia.model.PlaybackOptions
import nl.garnolin.mcdpg.amalia.model.ProductionInfo
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.player.common.playbackoptions.TufTufConverter
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

class VideoProductionInfoApi(private val mcWorldHttpClient: AmaliaHttpClient) {

    suspend fun getProductionInfo(
        type: String,
        id: String,
        options: PlaybackOptions
    ): AmaliaResult<ProductionInfo> {
        // The conversion runs before the try, so an error here is thrown to the caller instead of
        // being wrapped.
        val tufTuf = TufTufConverter.toTufTuf(options)
        // For example, type "video" and id "123" give "/v1/embed/video/123".
        val path = "/v1/embed/$type/$id"
        return try {
            // The client already returns an AmaliaResult, which is passed through unchanged.
            mcWorldHttpClient.get<ProductionInfo>(path) {
                urlParameters {
                    with(QueryParam.options, tufTuf)
                }
            }
        } catch (e: Exception) {
            AmaliaResult.Failure(e)
        }
    }

    private object QueryParam {
        const val options = "options"
    }
}
