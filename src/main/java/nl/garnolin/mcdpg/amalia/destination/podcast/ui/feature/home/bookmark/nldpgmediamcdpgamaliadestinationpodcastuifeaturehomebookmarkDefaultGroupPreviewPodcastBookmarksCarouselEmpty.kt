package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.bookmark

import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewThemeProvider
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Preview group `Default Group` for [PreviewPodcastBookmarksCarouselEmpty].
 *
 * One [ShowkaseBrowserComponent] per theme supplied by [PodcastDestinationPreviewThemeProvider],
 * keyed by the theme's index.
 */

val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomebookmarkDefaultGroupPreviewPodcastBookmarksCarouselEmpty: List<ShowkaseBrowserComponent> =
    PodcastDestinationPreviewThemeProvider()
        .values
        .iterator()
        .asSequence()
        .mapIndexed { index, previewParam ->
            ShowkaseBrowserComponent(
                componentKey = "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.bookmark_null_DefaultGroup_PreviewPodcastBookmarksCarouselEmpty_0_null_" + index,
                group = "Default Group",
                componentName = "PreviewPodcastBookmarksCarouselEmpty",
                componentKDoc = "",
                component = { PreviewPodcastBookmarksCarouselEmpty(previewParam) },
                isDefaultStyle = false,
            )
        }.toList()
