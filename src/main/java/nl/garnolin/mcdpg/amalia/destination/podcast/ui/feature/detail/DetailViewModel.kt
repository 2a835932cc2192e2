/*
 * Backs a podcast detail screen. It builds a paged stream of page sections and, as each section
 * passes through, notes the hero, the first episode and the share info, clears the refresh flag
 * and tracks the page load. Compose state fields hold the stream, share info, info overlay and
 * refresh flag; refresh swaps in a new stream. Favourites calls are delegated to the injected
 * favourites view model, and bookmarks are loaded once at construction.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.common.AmaliaPodcastDestinationEpisode
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.detail.AmaliaPodcastDestinationDetailPageSection
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.usecase.AmaliaPodcastDestinationToggleBookmarkUsecase
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.usecase.page.AmaliaPodcastDestinationGetDetailPageUseCase
import nl.garnolin.mcdpg.amalia.destination.podcast.data.reporting.AmaliaPodcastDestinationReporting
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.AmaliaDestinationPodcastUiModule
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.MCDPGDestinationPodcastUiFeature
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.favourites.DefaultFavouritesViewModel
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.favourites.PodcastFavouritesViewModel
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.overlay.PodcastInfo
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.share.ShareRequest
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.tracking.PodcastDestinationInteractionTrackingReducerDetail
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite
import nl.garnolin.mcdpg.amalia.podcast.bookmark.MCDPGPodcastBookmarkProvider

internal class DetailViewModel(
    private val podcastId: String,
    private val getPage: AmaliaPodcastDestinationGetDetailPageUseCase,
    private val podcastBookmarkProvider: MCDPGPodcastBookmarkProvider,
    private val podcastReporting: AmaliaPodcastDestinationReporting,
    private val mainDispatcher: CoroutineDispatcher,
    private val module: AmaliaDestinationPodcastUiModule,
    val bookmarkUseCase: AmaliaPodcastDestinationToggleBookmarkUsecase,
    private val favouritesViewModel: DefaultFavouritesViewModel,
    val tracking: PodcastDestinationInteractionTrackingReducerDetail,
) : ViewModel(), PodcastFavouritesViewModel by favouritesViewModel {

    /**
     * Plain field, not Compose state; it is never reset, so it keeps the first episode seen even
     * across refreshes.
     */
    var firstEpisode: AmaliaPodcastDestinationDetailPageSection.Episode? = null
        private set
    var displayedPodcastInfo by mutableStateOf<PodcastInfo?>(null)
        private set

    // Picks up the hero, the first episode and the share info while the sections pass through.
    private fun createPagingDataFlow(): Flow<PagingData<AmaliaPodcastDestinationDetailPageSection>> = getPage(
        podcastId,
        isBookmarkingEnabled(),
        viewModelScope,
    )
        .catch { podcastReporting.handleException(it) }
        .map { flow ->
            flow.map {
                // Any section reaching the screen ends a pull-to-refresh, so the first one clears
                // the flag.
                if (isRefreshing) isRefreshing = false
                // The hero is never reset, so the page load is tracked once per view model and not
                // again after refresh.
                if (it is AmaliaPodcastDestinationDetailPageSection.Hero && hero == null) {
                    hero = it
                    trackPageLoad(it.title)
                }
                if (it is AmaliaPodcastDestinationDetailPageSection.Episode && firstEpisode == null) {
                    firstEpisode = it
                }
                // Unlike hero and first episode, share info is overwritten by each one that
                // arrives, so the latest wins.
                if (it is AmaliaPodcastDestinationDetailPageSection.ShareInfo) {
                    shareInfo = it
                }
                it
            }
        }

    /**
     * Compose readers of this state switch to a new stream when it is replaced here or in refresh.
     */
    var detailPagingDataFlow by mutableStateOf(createPagingDataFlow())
        private set

    private fun trackPageLoad(podcastTitle: String) {
        tracking.onPageLoad(podcastId, podcastTitle)
    }

    var shareInfo by mutableStateOf<AmaliaPodcastDestinationDetailPageSection.ShareInfo?>(null)
        private set

    var isRefreshing by mutableStateOf(false)

    /**
     * A failed load delivers no section, so the flag must be cleared here or the refresh indicator
     * would stay on.
     */
    fun onPagedLoadError() {
        isRefreshing = false
    }

    /**
     * Kept so the series share request can carry the hero image.
     */
    private var hero by mutableStateOf<AmaliaPodcastDestinationDetailPageSection.Hero?>(null)

    init {
        // Loaded once when the view model is created, on the main dispatcher.
        viewModelScope.launch(mainDispatcher) { podcastBookmarkProvider.loadBookmarks() }
    }

    fun showSeriesInfo(hero: AmaliaPodcastDestinationDetailPageSection.Hero) {
        showPodcastInfo(hero.seriesId, hero.title, hero.description, hero.imageUrl)
    }
    fun onPlayFirstEpisodeClick(contentId: String) {
        tracking.onPlayFirstEpisodeClick(contentId)
    }

    private fun showPodcastInfo(
        id: String,
        title: String,
        description: String,
        imageUrl: String,
    ) {
        // Tracks by series id; the overlay itself only holds title, description and image.
        tracking.onTextExpand(id)
        displayedPodcastInfo = PodcastInfo(
            title,
            description,
            imageUrl,
        )
    }
    /**
     * Null closes the info overlay.
     */
    fun hideDescription() {
        displayedPodcastInfo = null
    }

    fun toggleEpisodeBookmark(episode: AmaliaPodcastDestinationEpisode) {
        viewModelScope.launch(mainDispatcher) {
            // Chooses from the episode's current flag, for example false leads to addBookmark and
            // a tracked change to true.
            if (!episode.isBookmarked) {
                bookmarkUseCase.addBookmark(episode.id)
                tracking.onBookmarkChanged(episode.id, true)
            } else {
                bookmarkUseCase.removeBookmark(episode.id)
                tracking.onBookmarkChanged(episode.id, false)
            }
        }
    }

    fun refresh() {
        // Set before the swap so the indicator shows until the new stream's first section clears
        // it.
        isRefreshing = true
        detailPagingDataFlow = createPagingDataFlow()
    }

    /**
     * The image is null until a hero section has passed through the stream.
     */
    fun getShareData(shareInfo: AmaliaPodcastDestinationDetailPageSection.ShareInfo): ShareRequest =
        ShareRequest(shareInfo.url, shareInfo.title, hero?.imageUrl)

    /**
     * Null when the episode has no share url, so nothing can be shared.
     */
    fun getShareData(episode: AmaliaPodcastDestinationEpisode): ShareRequest? =
        episode.shareUrl?.let { ShareRequest(it, episode.title, episode.imageUrl) }

    /**
     * Reads the feature set on each call; a refresh passes the current value to the new stream.
     */
    fun isBookmarkingEnabled() =
        MCDPGDestinationPodcastUiFeature.Bookmark in module.featureProvider.invoke()
}
