package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageData
import kotlinx.collections.immutable.persistentListOf
import nl.garnolin.mcdpg.amalia.common.compose.text.AmaliaLoremIpsum
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoMountpoint
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoWallType
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoGridListData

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

/**
 * Sample content state for previews: one grid widget, no metadata, PLAY mountpoint with the
 * MID_FORM wall type, and not refreshing.
 */
internal val PreviewVideoPlaylistPageContentState = VideoPlaylistPageState.Content(
    pageData = AmaliaVideoPageData(
        title = AmaliaLoremIpsum.short,
        content = persistentListOf(getPreviewVideoGridListData()),
        featured = persistentListOf()
    ),
    pageConfig = AmaliaVideoPageConfig(
        mountpoint = AmaliaVideoMountpoint.PLAY,
        wallType = AmaliaVideoWallType.MID_FORM
    ),
    isRefreshing = false
)

/**
 * Loading and any other non-content state report false, so callers can read this flag without
 * first checking which state is shown.
 */
internal val VideoPlaylistPageState.isRefreshing: Boolean
    get() = this is VideoPlaylistPageState.Content && isRefreshing
