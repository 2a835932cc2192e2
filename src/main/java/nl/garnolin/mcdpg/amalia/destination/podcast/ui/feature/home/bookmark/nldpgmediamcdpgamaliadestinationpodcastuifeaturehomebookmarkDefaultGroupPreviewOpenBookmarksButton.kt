package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.bookmark

import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewThemeProvider
import preview.PreviewItem

/**
 * Preview group `Default Group` for [PreviewOpenBookmarksButton].
 *
 * One [PreviewItem] per theme supplied by [PodcastDestinationPreviewThemeProvider],
 * keyed by the theme's index.
 */

val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomebookmarkDefaultGroupPreviewOpenBookmarksButton: List<PreviewItem> =
    PodcastDestinationPreviewThemeProvider()
        .values
        .iterator()
        .asSequence()
        .mapIndexed { index, previewParam ->
            PreviewItem(
                filePath = "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.bookmark_null_DefaultGroup_PreviewOpenBookmarksButton_0_null_" + index,
                group = "Default Group",
                method = "PreviewOpenBookmarksButton",
                packageName = "",
                content = { PreviewOpenBookmarksButton(previewParam) },
                isDefault = false,
            )
        }.toList()
