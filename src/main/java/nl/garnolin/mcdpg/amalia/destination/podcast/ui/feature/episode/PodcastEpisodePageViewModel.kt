/*
 * Drives an episode page screen: on creation it collects a page flow for the episode, turns each
 * successful emission into a content state built from the first hero in the featured list, and
 * sends failures to a separate error slot. A failure reports the exception and leaves the last
 * page state untouched, so errors and page state change independently. Page tracking fires once
 * per view model, on the first loaded page that carries metadata. Bookmark toggles and reloads run
 * in viewModelScope.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.episode

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.usecase.AmaliaPodcastDestinationToggleBookmarkUsecase
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.usecase.page.AmaliaPodcastDestinationGetEpisodePageUseCase
import nl.garnolin.mcdpg.amalia.destination.podcast.data.model.AmaliaPodcastEpisodePage
import nl.garnolin.mcdpg.amalia.destination.podcast.data.model.AmaliaPodcastHeroData
import nl.garnolin.mcdpg.amalia.destination.podcast.data.model.AmaliaPodcastPageData
import nl.garnolin.mcdpg.amalia.destination.podcast.data.reporting.AmaliaPodcastDestinationReporting
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.AmaliaDestinationPodcastUiModule
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.AmaliaDestinationPodcastUiSettings
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.MCDPGDestinationPodcastUiFeature
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.share.ShareRequest
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.tracking.PodcastDestinationInteractionTrackingReducer
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

internal class PodcastEpisodePageViewModel(
    private val episodeId: String,
    private val bookmarkUseCase: AmaliaPodcastDestinationToggleBookmarkUsecase,
    private val getPage: AmaliaPodcastDestinationGetEpisodePageUseCase,
    private val module: AmaliaDestinationPodcastUiModule,
    private val reporting: AmaliaPodcastDestinationReporting,
    private val trackingReducer: PodcastDestinationInteractionTrackingReducer,
    uiSettings: AmaliaDestinationPodcastUiSettings
) : ViewModel() {
    /**
     * Held as Compose state outside the flow; it is cleared only by onErrorConsumed or onRetry.
     */
    private val errorState = mutableStateOf<Throwable?>(null)
    private val toolbarIconRes: Int? = uiSettings.toolbarImage

    private val mutableState = MutableStateFlow<PodcastEpisodePageState>(PodcastEpisodePageState.Loading)
    /**
     * Stays true for the life of the view model, so repeated emissions, including those after a
     * retry, report at most one page load.
     */
    private var isPageTracked = false
    /**
     * Kept so loadPage can cancel a running collection first; without it each retry would add
     * another collector writing to the same state.
     */
    private var loadJob: Job? = null

    val error: Throwable?
        get() = errorState.value
    val state: StateFlow<PodcastEpisodePageState>
        get() = mutableState

    /**
     * Will return null if the page has no share info.
     */
    private fun getShareRequest(episode: AmaliaPodcastEpisodePage): ShareRequest? {
        // A page with share info but no hero still gets a request, with a null image URL.
        return episode.data.shareInfo?.run {
            ShareRequest(
                url = url,
                title = title,
                imageUrl = episode.data.featured
                    .filterIsInstance<AmaliaPodcastHeroData>()
                    .firstOrNull()?.imageUrl
            )
        }
    }

    init {
        loadPage()
    }

    private fun loadPage() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // The bookmark flag is read once per launch, so a feature change only takes effect on
            // the next loadPage.
            getPage(episodeId, isBookmarkingEnabled()).collect {
                when (it) {
                    is AmaliaResult.Failure -> onFailure(it.e)
                    is AmaliaResult.Success -> onSuccess(it.value)
                }
            }
        }
    }

    private fun onFailure(e: Throwable) {
        reporting.handleException(e)
        setError(e)
    }

    private fun onPageLoaded(pageData: AmaliaPodcastPageData) {
        if (isPageTracked) return

        // With null metadata the flag stays false, so a later emission that has metadata can still
        // be tracked.
        pageData.metaData?.also {
            trackingReducer.onPageLoad(it)
            isPageTracked = true
        }
    }

    private fun onSuccess(page: AmaliaPodcastEpisodePage) {
        // Example: featured of [other, hero A, hero B] gives Content with hero A; a list with no
        // hero gives Error and also sets the error value.
        mutableState.value = page.data.featured
            .filterIsInstance<AmaliaPodcastHeroData>()
            .firstOrNull()?.let {
                PodcastEpisodePageState.Content(
                    hero = it,
                    shareRequest = getShareRequest(page),
                    bookmarkState = page.isBookmarked()
                )
            } ?: {
                setError(Exception("Required hero is missing for episode: $episodeId"))
                PodcastEpisodePageState.Error
            }()

        // Runs even when the state became Error, so a page without a hero can still be tracked.
        onPageLoaded(page.data)
    }

    private fun setError(e: Throwable?) {
        errorState.value = e
    }

    // region Public API
    fun getToolbarIconRes(): Int? {
        return toolbarIconRes
    }

    fun onErrorConsumed(throwable: Throwable) {
        // Only clears when the consumed error is the current one, so a late consume of an older
        // error leaves a newer one in place.
        if (error == throwable) {
            setError(null)
        }
    }

    fun isBookmarkingEnabled(): Boolean {
        val features = module.featureProvider()
        return features.contains(MCDPGDestinationPodcastUiFeature.Bookmark)
    }

    fun onRetry() {
        setError(null)
        // Each retry cancels the earlier collection and launches a fresh one.
        loadPage()
    }

    fun onToggleBookmark(isBookmarked: Boolean) {
        viewModelScope.launch {
            // The argument is the current state: false adds the bookmark, true removes it. State
            // is not changed here; tracking runs after the use case call returns.
            when (isBookmarked) {
                false -> {
                    bookmarkUseCase.addBookmark(episodeId)
                    trackingReducer.onBookmarkChanged(episodeId, added = true)
                }
                true -> {
                    bookmarkUseCase.removeBookmark(episodeId)
                    trackingReducer.onBookmarkChanged(episodeId, added = false)
                }
            }
        }
    }

    // endregion
}
