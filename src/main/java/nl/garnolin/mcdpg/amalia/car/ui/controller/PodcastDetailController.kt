/*
 * Fetches one podcast's episodes by podcastId and turns each into a playable row without a group
 * title, keeping the repository's order. A Failure is passed on unchanged, so the caller decides
 * what to show.
 */
package nl.garnolin.mcdpg.amalia.car.ui.controller

import androidx.media3.common.MediaItem
import nl.garnolin.mcdpg.amalia.car.data.repository.CarRepository
import nl.garnolin.mcdpg.amalia.car.ui.mediaitem.CarMediaItemFactory
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * The episodes of one podcast, playable.
 */
class PodcastDetailController(
    private val carRepository: CarRepository,
    private val carMediaItemFactory: CarMediaItemFactory,
) {
    suspend fun getChildren(podcastId: String): AmaliaResult<List<MediaItem>> =
        when (val result = carRepository.getPodcastEpisodes(podcastId)) {
            is AmaliaResult.Success -> AmaliaResult.Success(result.value.map { carMediaItemFactory.podcastEpisode(it) })
            is AmaliaResult.Failure -> result
        }
}
