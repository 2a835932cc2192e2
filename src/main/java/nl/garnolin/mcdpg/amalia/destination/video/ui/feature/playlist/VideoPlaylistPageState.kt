package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageData

/**
 * Sealed interface representing the possible states of the video playlist page.
 */
public sealed interface VideoPlaylistPageState {
    /**
     * Represents the loading state while the playlist data is being fetched.
     */
    public data object Loading : VideoPlaylistPageState

    /**
     * Represents the content state when the playlist page data has been successfully retrieved.
     *
     * @property pageData The page data of the playlist.
     * @property pageConfig The configuration for the playlist page.
     * @property isRefreshing True if a background refresh is active.
     */
    public data class Content(
        val pageData: AmaliaVideoPageData,
        val pageConfig: AmaliaVideoPageConfig,
        val isRefreshing: Boolean = false
    ) : VideoPlaylistPageState
}
