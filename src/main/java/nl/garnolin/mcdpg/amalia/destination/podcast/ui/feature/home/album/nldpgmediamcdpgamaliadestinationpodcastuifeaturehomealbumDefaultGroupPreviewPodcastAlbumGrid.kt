/*
 * Turns each value of PodcastDestinationPreviewThemeProvider into one browser entry that renders
 * PreviewPodcastAlbumGrid with that value, keeping the provider's order.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.album

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewThemeProvider

/**
 * toList builds the list eagerly; each lambda captures its own value, and the index suffix stops
 * two values from sharing a key.
 */
val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomealbumDefaultGroupPreviewPodcastAlbumGrid: List<ShowkaseBrowserComponent> =
    PodcastDestinationPreviewThemeProvider()
        .values
        .iterator()
        .asSequence()
        .mapIndexed { i, previewParam ->
            ShowkaseBrowserComponent(
                "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.album_null_DefaultGroup_PreviewPodcastAlbumGrid_0_null_$i",
                "Default Group",
                "PreviewPodcastAlbumGrid",
                "",
                { PreviewPodcastAlbumGrid(previewParam) },
                null,
                false,
            )
        }.toList()
