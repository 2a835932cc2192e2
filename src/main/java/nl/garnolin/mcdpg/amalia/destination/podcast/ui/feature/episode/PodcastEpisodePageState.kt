/*
 * Models the episode page as a state that the toolbar and the content render, plus the actions
 * they send back up. Content carries everything the toolbar needs to choose its buttons.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.episode

import nl.garnolin.mcdpg.amalia.destination.podcast.data.model.AmaliaPodcastHeroData
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.share.ShareRequest

/**
 * What the episode page shows: a placeholder while loading or after a failure, else the episode's
 * hero with its share request (null when it has no share info) and bookmark state.
 */
sealed interface PodcastEpisodePageState {
    data object Loading : PodcastEpisodePageState
    data object Error : PodcastEpisodePageState
    /**
     * bookmarkState is the current flag: the toolbar shows Remove when it is true and Add when it
     * is false.
     */
    data class Content(
        val hero: AmaliaPodcastHeroData,
        val shareRequest: ShareRequest?,
        val bookmarkState: Boolean,
    ) : PodcastEpisodePageState
}

/**
 * What the user does on the episode page.
 */
sealed interface PodcastEpisodePageAction {
    data object NavigateUp : PodcastEpisodePageAction
    data class OpenPodcastSeries(val seriesId: String) : PodcastEpisodePageAction
    data object PlayEpisode : PodcastEpisodePageAction
    data class Share(val request: ShareRequest) : PodcastEpisodePageAction
    /**
     * isBookmarked carries the state at the time of the tap, not the wanted state. The toolbar
     * passes Content.bookmarkState unchanged, so tapping Remove sends true.
     */
    data class ToggleBookmark(val isBookmarked: Boolean) : PodcastEpisodePageAction
    data class OpenUrl(val url: String) : PodcastEpisodePageAction
}
