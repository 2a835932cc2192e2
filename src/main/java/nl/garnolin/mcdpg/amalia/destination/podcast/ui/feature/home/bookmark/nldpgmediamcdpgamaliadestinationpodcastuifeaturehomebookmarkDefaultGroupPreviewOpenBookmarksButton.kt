package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.bookmark

import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewThemeProvider
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Preview group `Default Group` for [PreviewOpenBookmarksButton].
 *
 * One [ShowkaseBrowserComponent] per theme supplied by [PodcastDestinationPreviewThemeProvider],
 * keyed by the theme's index.
 */

val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomebookmarkDefaultGroupPreviewOpenBookmarksButton: List<ShowkaseBrowserComponent> =
    PodcastDestinationPreviewThemeProvider()
        .values
        .iterator()
        .asSequence()
        .mapIndexed { index, previewParam ->
            ShowkaseBrowserComponent(
                componentKey = "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.bookmark_null_DefaultGroup_PreviewOpenBookmarksButton_0_null_" + index,
                group = "Default Group",
                componentName = "PreviewOpenBookmarksButton",
                componentKDoc = "",
                component = { PreviewOpenBookmarksButton(previewParam) },
                isDefaultStyle = false,
            )
        }.toList()
