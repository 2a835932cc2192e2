/*
 * Turns each value of PodcastDestinationPreviewThemeProvider into one browser entry that renders
 * PreviewPodcastAlbumCarousel with that value, in the provider's iteration order.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.album

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewThemeProvider

/**
 * The index suffix keeps keys distinct: three values give keys ending _0, _1 and _2, and an empty
 * provider gives an empty list.
 */
val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomealbumDefaultGroupPreviewPodcastAlbumCarousel: List<ShowkaseBrowserComponent> =
    PodcastDestinationPreviewThemeProvider()
        .values
        .iterator()
        .asSequence()
        .mapIndexed { i, previewParam ->
            ShowkaseBrowserComponent(
                "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.album_null_DefaultGroup_PreviewPodcastAlbumCarousel_0_null_$i",
                "Default Group",
                "PreviewPodcastAlbumCarousel",
                "",
                { PreviewPodcastAlbumCarousel(previewParam) },
                null,
                false,
            )
        }.toList()
