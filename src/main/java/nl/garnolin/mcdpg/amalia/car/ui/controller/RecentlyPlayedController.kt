/*
 * Reads the continue-listening history, keeps only what FilterPodcastsUseCase.filterInProgress
 * returns, and turns each kept item into a partially played row. A Failure from the history use
 * case is returned as it is.
 */
package nl.garnolin.mcdpg.amalia.car.ui.controller

import androidx.media3.common.MediaItem
import nl.garnolin.mcdpg.amalia.car.ui.mediaitem.CarMediaItemFactory
import nl.garnolin.mcdpg.amalia.media.data.playback.usecase.GetContinueListeningMediaUseCase
import nl.garnolin.mcdpg.amalia.podcast.data.usecase.FilterPodcastsUseCase
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * The podcast episodes started but not finished, most recently played first.
 */
internal class RecentlyPlayedController(
    private val getContinueListeningMediaUseCase: GetContinueListeningMediaUseCase,
    private val amaliaFilterPodcastsUseCase: FilterPodcastsUseCase,
    private val carMediaItemFactory: CarMediaItemFactory,
) {
    /**
     * inProgressItem looks up the title and artwork in the player history for every item, reading
     * all records again for each one.
     */
    suspend fun getChildren(): AmaliaResult<List<MediaItem>> = when (val result = getContinueListeningMediaUseCase()) {
        is AmaliaResult.Success -> AmaliaResult.Success(
            amaliaFilterPodcastsUseCase.filterInProgress(result.value).map { carMediaItemFactory.inProgressItem(it) }
        )

        is AmaliaResult.Failure -> result
    }
}
