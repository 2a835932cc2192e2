package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.bookmark

import preview.PreviewItem

/**
 * Preview group `Default Group` for [PreviewPodcastBookmarksEmptyTile].
 */

val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomebookmarkDefaultGroupPreviewPodcastBookmarksEmptyTile: PreviewItem =
    PreviewItem(
        filePath = "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.bookmark_null_DefaultGroup_PreviewPodcastBookmarksEmptyTile_0_null",
        group = "Default Group",
        method = "PreviewPodcastBookmarksEmptyTile",
        packageName = "",
        content = { PreviewPodcastBookmarksEmptyTile() },
        isDefault = false,
    )
