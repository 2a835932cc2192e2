/*
 * Turns any VideoMediaIntent into a playable, picking the path by intent kind. A Url intent
 * already carries every field, so it is copied into an AmaliaVideoPlayable with no I/O and always
 * succeeds. A MyChannelsVideo intent goes to the network-backed resolver, which is where every
 * Failure comes from.
 */
package nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern.intent.resolver

import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern.intent.VideoMediaIntent
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern.intent.VideoMediaIntentResolveResult
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayable

class VideoMediaIntentResolver(private val myChannelsVideoResolver: MyChannelsVideoMediaIntentResolver) {

    suspend fun resolve(mediaIntent: VideoMediaIntent): VideoMediaIntentResolveResult {
        // The when has no else branch, so it compiles only while these two cases cover every
        // VideoMediaIntent, and a new kind must be handled here.
        return when (mediaIntent) {
            is VideoMediaIntent.Url ->
                VideoMediaIntentResolveResult.Success(
                    AmaliaVideoPlayable(
                        mediaId = mediaIntent.id,
                        type = mediaIntent.type,
                        imageUrl = mediaIntent.imageUrl,
                        title = mediaIntent.title,
                        subtitle = mediaIntent.subtitle,
                        isPremium = mediaIntent.isPremium,
                        isLive = mediaIntent.isLive,
                        trackingParameters = mediaIntent.trackingParameters,
                        url = mediaIntent.streamUrl,
                    )
                )

            is VideoMediaIntent.MyChannelsVideo -> myChannelsVideoResolver.resolve(mediaIntent)
        }
    }
}
