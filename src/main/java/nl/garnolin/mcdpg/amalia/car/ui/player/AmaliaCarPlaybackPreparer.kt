/*
 * Turns car media ids into playable items. The source factory reads the id first; radio stations
 * are then mapped at once, while podcast episodes go through the podcast intent resolver before
 * reaching the same mapper. Every recognised source is reported to the resolver tracking before it
 * is resolved, and podcast failures are reported as errors. Search uses the same path after the
 * search controller has turned the query into a media id.
 */
package nl.garnolin.mcdpg.amalia.car.ui.player

import androidx.media3.common.MediaItem
import nl.garnolin.mcdpg.amalia.car.ui.controller.SearchController
import nl.garnolin.mcdpg.amalia.car.ui.tracking.CarMediaResolverTracking
import nl.garnolin.mcdpg.amalia.car.ui.tracking.CarTracking
import nl.garnolin.mcdpg.amalia.player.modern.audio.mapping.AmaliaAudioPlayableMediaItemMapper
import nl.garnolin.mcdpg.amalia.podcast.data.intent.AmaliaPodcastIntentResolveResult
import nl.garnolin.mcdpg.amalia.podcast.data.intent.AmaliaPodcastIntentResolver

/**
 * Turns a media id chosen in the car (or found by voice search) into a media item the audio player
 * can play: podcast episodes are resolved to their stream, radio stations mapped directly.
 */
internal class AmaliaCarPlaybackPreparer(
    private val carTracking: CarTracking,
    private val searchController: SearchController,
    private val carMediaSourceFactory: CarMediaSourceFactory,
    private val podcastIntentResolver: AmaliaPodcastIntentResolver,
    private val mediaItemMapper: AmaliaAudioPlayableMediaItemMapper,
    private val carMediaResolverTracking: CarMediaResolverTracking,
) {
    suspend fun resolve(mediaItem: MediaItem): MediaItem? {
        val source = carMediaSourceFactory.create(mediaItem.mediaId) ?: return null
        // This is reported before resolution, so an episode that then fails to resolve is reported
        // both as loaded and as an error.
        carMediaResolverTracking.onLoad(source)
        return when (source) {
            is CarMediaSource.Radio -> mediaItemMapper.toMediaItem(source.playable)
            is CarMediaSource.Podcast -> when (val result = podcastIntentResolver.resolve(source.intent)) {
                is AmaliaPodcastIntentResolveResult.Success -> mediaItemMapper.toMediaItem(result.playable)
                is AmaliaPodcastIntentResolveResult.Failure -> {
                    carMediaResolverTracking.onError(result.exception, source.intent)
                    null
                }
            }
        }
    }

    suspend fun search(query: String): List<MediaItem> {
        val mediaId = searchController.search(query) ?: return emptyList()
        // Only the media id is set on the item. The result holds at most one item, and it is empty
        // when the found id is not playable or fails to resolve.
        return listOfNotNull(resolve(MediaItem.Builder().setMediaId(mediaId).build()))
    }
}
