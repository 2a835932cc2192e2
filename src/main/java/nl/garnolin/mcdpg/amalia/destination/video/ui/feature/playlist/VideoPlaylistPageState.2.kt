package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

import kotlinx.collections.immutable.persistentListOf
import nl.garnolin.mcdpg.amalia.common.compose.text.AmaliaLoremIpsum
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoMountpoint
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoWallType
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.PreviewVideoGridListData

/**
 * Sample content state for previews: one grid widget, no metadata, PLAY mountpoint with the
 * MID_FORM wall type, and not refreshing.
 */
internal val PreviewVideoPlaylistPageContentState = VideoPlaylistPageState.Content(
    pageData = AmaliaVideoPageData(
        title = AmaliaLoremIpsum.short,
        widgets = persistentListOf(PreviewVideoGridListData),
        metadata = persistentListOf()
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
