package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.bookmark

import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewThemeProvider
import preview.PreviewItem

/**
 * Preview group `Default Group` for [PreviewPodcastBookmarksCarouselEmpty].
 *
 * One [PreviewItem] per theme supplied by [PodcastDestinationPreviewThemeProvider],
 * keyed by the theme's index.
 */

val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomebookmarkDefaultGroupPreviewPodcastBookmarksCarouselEmpty: List<PreviewItem> =
    PodcastDestinationPreviewThemeProvider()
        .values
        .iterator()
        .asSequence()
        .mapIndexed { index, previewParam ->
            PreviewItem(
                filePath = "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.bookmark_null_DefaultGroup_PreviewPodcastBookmarksCarouselEmpty_0_null_" + index,
                group = "Default Group",
                method = "PreviewPodcastBookmarksCarouselEmpty",
                packageName = "",
                content = { PreviewPodcastBookmarksCarouselEmpty(previewParam) },
                isDefault = false,
            )
        }.toList()
