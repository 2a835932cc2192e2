/*
 * Runs the podcast home screen. It loads the home page sections into Compose state, turns UI
 * actions into tracking calls and one-shot events, and forwards the favourites API to a delegate.
 * On init, load builds the page flow on the io dispatcher and collects it on the main dispatcher,
 * writing either sections or error. Refresh and progress resets run load again. onAction sends
 * each action to a private handler. Most handlers first report to tracking, looking up the section
 * title by index in the current sections, and then emit on a shared flow that buffers one event
 * and keeps no replay.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import nl.garnolin.mcdpg.amalia.audio.article.data.domain.model.MCDPGArticleAudioMetadata
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.common.AmaliaPodcastDestinationEpisode
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.home.AmaliaPodcastDestinationAlbum
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.home.AmaliaPodcastDestinationHighlight
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.home.AmaliaPodcastDestinationHomePageSection
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.usecase.AmaliaPodcastDestinationResetEpisodeProgressUseCase
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.usecase.AmaliaPodcastDestinationToggleBookmarkUsecase
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.usecase.page.AmaliaPodcastDestinationGetHomePageUseCase
import nl.garnolin.mcdpg.amalia.destination.podcast.data.reporting.AmaliaPodcastDestinationReporting
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.AmaliaDestinationPodcastUiModule
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.AmaliaDestinationPodcastUiSettings
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.MCDPGDestinationPodcastUiFeature
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.favourites.DefaultFavouritesViewModel
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.favourites.PodcastFavouritesViewModel
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.overlay.PodcastInfo
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.share.ShareRequest
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.tracking.PodcastDestinationInteractionTrackingReducerHome
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * The PodcastFavouritesViewModel members are not implemented here; they all forward to
 * favouritesViewModel.
 */
internal class HomeViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val bookmarkUseCase: AmaliaPodcastDestinationToggleBookmarkUsecase,
    private val getPage: AmaliaPodcastDestinationGetHomePageUseCase,
    private val favouritesViewModel: DefaultFavouritesViewModel,
    private val module: AmaliaDestinationPodcastUiModule,
    private val resetProgress: AmaliaPodcastDestinationResetEpisodeProgressUseCase,
    private val podcastReporting: AmaliaPodcastDestinationReporting,
    private val tracking: PodcastDestinationInteractionTrackingReducerHome,
    moduleSettings: AmaliaDestinationPodcastUiSettings,
) : ViewModel(), PodcastFavouritesViewModel by favouritesViewModel {

    /**
     * A null toolbar text becomes an empty string. The settings are read once, at construction.
     */
    val toolbarText: String = moduleSettings.toolbarText.orEmpty()

    val showBackButton: Boolean = moduleSettings.showTopLevelBackButton
    /**
     * Set when the page flow reports a failure. It is cleared when each load starts and by
     * onErrorConsumed.
     */
    var error: Throwable? by mutableStateOf(null)
        private set

    var sections by mutableStateOf(listOf<AmaliaPodcastDestinationHomePageSection>())
        private set

    /**
     * sectionIndex must be valid for the current sections list, or the list access throws.
     * Tracking handlers call this before emitting, so an out-of-range index means no event is
     * sent.
     */
    private fun getSectionTitle(sectionIndex: Int) = sections[sectionIndex].title

    /**
     * While this is non-null a series description is shown. OpenSeriesDescription sets it and
     * hideDescription clears it.
     */
    var displayedPodcastInfo: PodcastInfo? by mutableStateOf(null)
        private set

    /**
     * tryEmit never suspends. If a subscriber has not taken the buffered event, the next emit
     * replaces it because of DROP_OLDEST. With no replay, an event emitted while nobody collects
     * is lost.
     */
    private val _eventFlow =
        MutableSharedFlow<PodcastHomeEvent>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    private var loadJob: Job? = null

    init {
        // load only launches a coroutine, so page-load tracking runs before any sections arrive.
        load()
        trackPageLoad()
    }

    private fun load() {
        // Each call cancels the earlier collection before starting a new one, so only the latest
        // collector writes sections and error.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(mainDispatcher) {
            // Only the old error is cleared here. The previous sections stay visible until the new
            // flow delivers a success.
            error = null
            // The page flow is created on the io dispatcher and collected on the main one
            val flow = withContext(ioDispatcher) {
                // The bookmark feature check is done again on every load, so each reload uses the
                // current feature set.
                getPage(isBookmarkingEnabled())
            }
            // Collection continues until the flow completes or the job is cancelled by the next
            // load. Each Success replaces the whole list.
            flow.collect {
                when (it) {
                    is AmaliaResult.Success -> {
                        sections = it.value
                    }
                    is AmaliaResult.Failure -> {
                        // The failure is reported and then exposed, while sections keep their last
                        // successful value.
                        podcastReporting.handleException(error = it.e)
                        error = it.e
                    }
                }
            }
        }
    }

    private fun onAlbumClick(
        album: AmaliaPodcastDestinationAlbum,
        itemIndex: Int,
        sectionIndex: Int,
    ) {
        tracking.onPodcastAlbumClick(
            id = album.id,
            sectionIndex = sectionIndex,
            sectionTitle = getSectionTitle(sectionIndex),
            itemIndex = itemIndex,
        )
        // The tryEmit result is ignored, so a dropped event is not retried.
        _eventFlow.tryEmit(PodcastHomeEvent.OpenSeries(album.id))
    }

    private fun onHighlightClick(
        highlight: AmaliaPodcastDestinationHighlight,
        itemIndex: Int,
        sectionIndex: Int,
    ) {
        tracking.onPodcastHighlightClick(
            id = highlight.id,
            sectionIndex = sectionIndex,
            sectionTitle = getSectionTitle(sectionIndex),
            itemIndex = itemIndex,
        )
        // A highlight opens its series through the same event as an album, using the highlight's
        // id.
        _eventFlow.tryEmit(PodcastHomeEvent.OpenSeries(highlight.id))
    }

    private fun onOpenEpisodeSeries(seriesId: String) {
        _eventFlow.tryEmit(PodcastHomeEvent.OpenSeries(seriesId))
    }

    private fun onResetEpisodeProgress(episode: AmaliaPodcastDestinationEpisode) {
        // Tracking happens before the reset and does not depend on whether the reset succeeds.
        tracking.onContinueListeningItemRemove(contentId = episode.id)

        viewModelScope.launch(mainDispatcher) {
            resetProgress(episode.id)
            // Reloading only after resetProgress returns means the new page is requested once the
            // reset call has finished.
            load()
        }
    }

    private fun onShareEpisode(episode: AmaliaPodcastDestinationEpisode) {
        // An episode with no shareUrl produces no event at all.
        episode.shareUrl?.let {
            _eventFlow.tryEmit(
                PodcastHomeEvent.ShareEpisode(
                    ShareRequest(
                        url = it,
                        title = episode.title,
                        imageUrl = episode.imageUrl
                    )
                )
            )
        }
    }

    private fun onArticleAudioPlay(
        items: List<MCDPGArticleAudioMetadata>,
        startIndex: Int,
        sectionIndex: Int,
    ) {
        // startIndex must be within items, or this throws before any tracking or event. For
        // example, items of size 3 with startIndex 3 fails here.
        val metadata = items[startIndex]
        tracking.onArticleAudioClick(
            id = metadata.publicationId,
            sectionIndex = sectionIndex,
            sectionTitle = getSectionTitle(sectionIndex),
            itemIndex = startIndex,
        )
        _eventFlow.tryEmit(
            PodcastHomeEvent.PlayArticleAudio(
                items = items,
                startIndex = startIndex,
            )
        )
    }

    /**
     * Unlike the other handlers, sectionIndex comes first here. onAction passes the arguments
     * positionally in this order.
     */
    private fun onEpisodeClick(
        sectionIndex: Int,
        itemIndex: Int,
        episode: AmaliaPodcastDestinationEpisode,
    ) {
        tracking.onEpisodeClick(
            id = episode.id,
            sectionIndex = sectionIndex,
            sectionTitle = getSectionTitle(sectionIndex),
            itemIndex = itemIndex,
        )
        _eventFlow.tryEmit(PodcastHomeEvent.OpenEpisode(episode.id))
    }

    private fun onEpisodePlay(
        id: String,
        queuedIds: List<String>,
        itemIndex: Int,
        sectionIndex: Int
    ) {
        // id is the played episode and queuedIds come from the action's queued episodes, mapped to
        // ids in onAction.
        tracking.onEpisodePlay(
            id = id,
            sectionIndex = sectionIndex,
            sectionTitle = getSectionTitle(sectionIndex),
            itemIndex = itemIndex,
        )
        _eventFlow.tryEmit(
            PodcastHomeEvent.PlayPodcastEpisode(
                id,
                queuedIds
            )
        )
    }

    /**
     * The feature provider is read on every call, not cached.
     */
    fun isBookmarkingEnabled(): Boolean = module.featureProvider().contains(MCDPGDestinationPodcastUiFeature.Bookmark)

    private fun onToggleEpisodeBookmark(episode: AmaliaPodcastDestinationEpisode) {
        viewModelScope.launch(mainDispatcher) {
            // The direction comes from the episode snapshot in the action. isBookmarked false
            // leads to addBookmark and tracking with added = true, and true leads to
            // removeBookmark and added = false. No reload is started here.
            if (episode.isBookmarked.not()) {
                bookmarkUseCase.addBookmark(episode.id)
                tracking.onBookmarkChanged(
                    contentId = episode.id,
                    added = true,
                )
            } else {
                bookmarkUseCase.removeBookmark(episode.id)
                tracking.onBookmarkChanged(
                    contentId = episode.id,
                    added = false,
                )
            }
        }
    }

    private fun trackPageLoad() {
        tracking.onPageLoad()
    }

    /**
     * Exposed read-only, so only this class can emit.
     */
    val eventFlow: SharedFlow<PodcastHomeEvent>
        get() = _eventFlow

    fun onAction(
        action: PodcastHomeAction,
        sectionIndex: Int,
    ) {
        // sectionIndex is used only by the handlers that track with a section title. OpenSeries,
        // reset, share, bookmark toggle, back, bookmarks and description ignore it.
        when (action) {
            is PodcastHomeAction.AlbumClick -> onAlbumClick(action.album, action.index, sectionIndex)
            is PodcastHomeAction.HighlightClick -> onHighlightClick(action.highlight, action.index, sectionIndex)
            is PodcastHomeAction.EpisodeClick -> onEpisodeClick(sectionIndex, action.index, action.episode)
            is PodcastHomeAction.EpisodePlay ->
                onEpisodePlay(
                    id = action.episode.id,
                    queuedIds = action.queuedEpisodes.map { it.id },
                    itemIndex = action.index,
                    sectionIndex = sectionIndex,
                )
            is PodcastHomeAction.OpenSeries -> onOpenEpisodeSeries(action.seriesId)
            is PodcastHomeAction.ResetEpisodeProgress -> onResetEpisodeProgress(action.episode)
            is PodcastHomeAction.ShareEpisode -> onShareEpisode(action.episode)
            is PodcastHomeAction.ToggleEpisodeBookmark -> onToggleEpisodeBookmark(action.episode)
            is PodcastHomeAction.BackPressed -> _eventFlow.tryEmit(PodcastHomeEvent.NavigateBack)
            is PodcastHomeAction.OpenBookmarks -> _eventFlow.tryEmit(PodcastHomeEvent.OpenBookmarks)
            is PodcastHomeAction.OpenSeriesDescription -> displayedPodcastInfo = action.podcastInfo
            is PodcastHomeAction.ArticleAudioPlay -> onArticleAudioPlay(
                items = action.items,
                startIndex = action.startIndex,
                sectionIndex = sectionIndex,
            )
        }
    }

    fun onErrorConsumed(exception: Throwable) {
        // Clears the error only if it is still the one that was consumed. If a newer failure has
        // replaced it, the newer one stays.
        if (error == exception) {
            error = null
        }
    }

    fun refresh() {
        // Cancels the running collection and starts a fresh one.
        load()
    }

    fun hideDescription() {
        // This is the counterpart to OpenSeriesDescription in onAction.
        displayedPodcastInfo = null
    }
}
