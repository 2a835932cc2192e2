/*
 * Turns a MyChannelsVideo intent into a playable video by fetching its production info through
 * VideoProductionInfoApi and building an AmaliaVideoPlayable from it. Both a failed request and a
 * response without streams go through the exception mapper with Type.Video, so callers always get
 * a VideoMediaIntentResolveResult and never a thrown exception from this path.
 */
package nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern.intent.resolver

import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaNetworkExceptionMapper
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern.intent.VideoMediaIntent
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern.intent.VideoMediaIntentResolveResult
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

class MyChannelsVideoMediaIntentResolver(private val api: VideoProductionInfoApi, private val exceptionMapper: AmaliaNetworkExceptionMapper) {

    suspend fun resolve(intent: VideoMediaIntent.MyChannelsVideo): VideoMediaIntentResolveResult {
        // The embed type's value becomes the URL path segment and the playback options become the
        // encoded options query parameter.
        val productionInfoResult =
            api.getProductionInfo(intent.embedType.value, intent.mcId, intent.playbackOptions)
        return when (productionInfoResult) {
            is AmaliaResult.Success -> {
                val productionInfo = productionInfoResult.value
                // Only the first stream is played; an empty list comes back as a Failure.
                val stream = productionInfo.streams.firstOrNull()
                    ?: return VideoMediaIntentResolveResult.Failure(
                        exceptionMapper.toAmaliaException(
                            NoSuchElementException("Production info has no streams"),
                            AmaliaNetworkExceptionMapper.Type.Video
                        )
                    )
                // Fields the production info does not supply are fixed here: no subtitle, not
                // premium, not live, plain video type, and a missing image yields an empty image
                // URL through orEmpty.
                VideoMediaIntentResolveResult.Success(
                    AmaliaVideoPlayable(
                        mediaId = productionInfo.id,
                        type = PlaybackType.Video,
                        imageUrl = productionInfo.image?.buildUrl().orEmpty(),
                        title = productionInfo.title,
                        subtitle = "",
                        isPremium = false,
                        isLive = false,
                        trackingParameters = intent.trackingParameters,
                        url = stream.url,
                    )
                )
            }

            is AmaliaResult.Failure -> {
                // Request errors, including those the API caught and wrapped itself, are mapped
                // the same way as the empty-stream case, so callers see one kind of failure.
                val amaliaException = exceptionMapper.toAmaliaException(
                    productionInfoResult.e, AmaliaNetworkExceptionMapper.Type.Video
                )
                VideoMediaIntentResolveResult.Failure(amaliaException)
            }
        }
    }
}
