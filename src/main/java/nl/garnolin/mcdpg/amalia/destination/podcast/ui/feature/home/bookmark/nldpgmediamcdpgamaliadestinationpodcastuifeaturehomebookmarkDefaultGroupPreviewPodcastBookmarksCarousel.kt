package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.bookmark

import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewThemeProvider
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Preview group `Default Group` for [PreviewPodcastBookmarksCarousel].
 *
 * One [ShowkaseBrowserComponent] per theme supplied by [PodcastDestinationPreviewThemeProvider],
 * keyed by the theme's index.
 */

val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomebookmarkDefaultGroupPreviewPodcastBookmarksCarousel: List<ShowkaseBrowserComponent> =
    PodcastDestinationPreviewThemeProvider()
        .values
        .iterator()
        .asSequence()
        .mapIndexed { index, previewParam ->
            ShowkaseBrowserComponent(
                componentKey = "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.bookmark_null_DefaultGroup_PreviewPodcastBookmarksCarousel_0_null_" + index,
                group = "Default Group",
                componentName = "PreviewPodcastBookmarksCarousel",
                componentKDoc = "",
                component = { PreviewPodcastBookmarksCarousel(previewParam) },
                isDefaultStyle = false,
            )
        }.toList()
