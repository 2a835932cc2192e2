package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.bookmark

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Preview group `Default Group` for [PreviewPodcastBookmarksEmptyTile].
 */

val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomebookmarkDefaultGroupPreviewPodcastBookmarksEmptyTile: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        componentKey = "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.bookmark_null_DefaultGroup_PreviewPodcastBookmarksEmptyTile_0_null",
        group = "Default Group",
        componentName = "PreviewPodcastBookmarksEmptyTile",
        componentKDoc = "",
        component = { PreviewPodcastBookmarksEmptyTile() },
        isDefaultStyle = false,
    )
