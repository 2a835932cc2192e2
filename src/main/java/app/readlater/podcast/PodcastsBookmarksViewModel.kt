/*
 * Builds the listen-later screen state. The login requirement is fixed when the view model is
 * created, and the bookmark list follows the provider's flow for as long as the view model lives.
 */
package app.readlater.podcast

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthService
import featureflags.FeatureFlags
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.podcast.bookmark.MCDPGPodcastBookmarkProvider
import nl.garnolin.mcdpg.amalia.podcast.bookmark.model.MCDPGPodcastBookmarkListState

/**
 * The listen-later list: a sign-in prompt when the list needs a login (as the read-later toggle
 * does), else the podcast episodes saved in the SDK's bookmark store; null until it first loads.
 */
data class PodcastsBookmarksScreenState(
    val isLoginRequired: Boolean,
    val bookmarkListState: MCDPGPodcastBookmarkListState? = null,
)

class PodcastsBookmarksViewModel(application: Application) : AndroidViewModel(application) {

    private val bookmarkProvider =
        AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<MCDPGPodcastBookmarkProvider>()

    /**
     * Login is required only when the flag has the "enabled" value and the user is signed out; a
     * later sign-in doesn't change it within this view model.
     */
    private val mutableUiState = MutableStateFlow(
        PodcastsBookmarksScreenState(
            isLoginRequired = FeatureFlags.hasValue("FEATURE_READ_LATER_WITH_LOGIN", "enabled") &&
                !AuthService(application).isLoggedIn(),
        )
    )
    val uiState: StateFlow<PodcastsBookmarksScreenState> = mutableUiState

    init {
        viewModelScope.launch {
            // onSubscription starts the load only once the collector is subscribed, so the loaded
            // list cannot be emitted before anyone listens.
            bookmarkProvider.bookmarksFlow
                .onSubscription { bookmarkProvider.loadBookmarks() }
                .collect { state -> mutableUiState.update { it.copy(bookmarkListState = state) } }
        }
    }

    fun removeBookmark(id: String) {
        viewModelScope.launch {
            // uiState is not touched here; any change to the list has to arrive through
            // bookmarksFlow.
            bookmarkProvider.remove(id, MCDPGPodcastBookmarkProvider.MCDPGPodcastBookmarkActionOrigin.Undefined)
        }
    }
}
