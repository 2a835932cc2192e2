package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageData

/**
 * Represents the various states of the shows page.
 *
 * Each state encapsulates a specific UI configuration for the page.
 */
sealed interface VideoShowsPageState {

    /**
     * Represents the loading state of the page.
     */
    data object Loading : VideoShowsPageState

    /**
     * Represents a state with content loaded successfully.
     *
     * @property pageData The loaded page data containing grid lists.
     * @property isRefreshing Indicates whether a refresh is in progress.
     */
    data class Content(val pageData: AmaliaVideoPageData, val isRefreshing: Boolean = false) : VideoShowsPageState
}
