/*
 * Builds the home folder from one repository call. A successful CarHome becomes featured episode
 * rows followed by podcast show rows, and a Failure is returned as it is.
 */
package nl.garnolin.mcdpg.amalia.car.ui.controller

import androidx.media3.common.MediaItem
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.car.data.repository.CarRepository
import nl.garnolin.mcdpg.amalia.car.ui.mediaitem.CarMediaItemFactory
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * The podcasts home: the featured episodes (playable, grouped under one title), then the podcasts
 * (browsable to their episodes).
 */
class HomeController(
    private val stringProvider: StringProvider,
    private val carRepository: CarRepository,
    private val carMediaItemFactory: CarMediaItemFactory,
) {
    suspend fun getChildren(): AmaliaResult<List<MediaItem>> = when (val result = carRepository.getCarHome()) {
        is AmaliaResult.Success -> {
            // Every featured episode gets this same group title, while show rows get none. For
            // example, two featured episodes and three shows give five rows, with the first two
            // grouped.
            val featuredTitle = stringProvider(StringKey.Media.Audio.Embed.Podcast.Episodes)
            AmaliaResult.Success(
                result.value.featuredPodcastEpisodes.map { carMediaItemFactory.podcastEpisode(it, featuredTitle) } +
                    result.value.podcastShows.map(carMediaItemFactory::podcastShow)
            )
        }

        is AmaliaResult.Failure -> result
    }
}
