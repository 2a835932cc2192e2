/*
 * Builds one Showkase browser entry per theme value from PodcastDestinationPreviewThemeProvider.
 * Each entry renders the play button preview with that theme, and the index suffix on each key,
 * such as _0 and _1, keeps the keys unique. toList builds the whole list when the property is
 * first initialised.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewThemeProvider

/**
 * PlayButton Preview.
 *
 */
val nldpgmediamcdpgamaliadestinationpodcastuifeaturecommonDefaultGroupPreviewPodcastDestinationPlayButton: List<ShowkaseBrowserComponent> =
    PodcastDestinationPreviewThemeProvider().values.iterator().asSequence().mapIndexed { i, previewParam ->
        ShowkaseBrowserComponent(
            "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common_null_DefaultGroup_PreviewPodcastDestinationPlayButton_0_null_$i",
            "Default Group",
            "PreviewPodcastDestinationPlayButton",
            "",
            {
                // Each lambda captures its own previewParam, so every entry renders with its
                // matching theme.
                PreviewPodcastDestinationPlayButton(previewParam)
            },
            null,
            false,
            null,
            null
        )
    }.toList()
