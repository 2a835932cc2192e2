package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.bookmark

import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewThemeProvider
import preview.PreviewItem

/**
 * Preview group `Default Group` for [PreviewPodcastBookmarksCarousel].
 *
 * One [PreviewItem] per theme supplied by [PodcastDestinationPreviewThemeProvider],
 * keyed by the theme's index.
 */

val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomebookmarkDefaultGroupPreviewPodcastBookmarksCarousel: List<PreviewItem> =
    PodcastDestinationPreviewThemeProvider()
        .values
        .iterator()
        .asSequence()
        .mapIndexed { index, previewParam ->
            PreviewItem(
                filePath = "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.bookmark_null_DefaultGroup_PreviewPodcastBookmarksCarousel_0_null_" + index,
                group = "Default Group",
                method = "PreviewPodcastBookmarksCarousel",
                packageName = "",
                content = { PreviewPodcastBookmarksCarousel(previewParam) },
                isDefault = false,
            )
        }.toList()
