package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.album

import K5.b_2
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewThemeProvider

/**
 * One entry per value from the theme provider; the index i is appended to the id so entries with
 * otherwise equal strings stay distinct. An empty provider yields an empty list.
 */
val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomealbumDefaultGroupPreviewPodcastAlbumCarousel: List<b_2> =
    PodcastDestinationPreviewThemeProvider()
        .values
        .iterator()
        .asSequence()
        .mapIndexed { i, previewParam ->
            b_2(
                "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.album_null_DefaultGroup_PreviewPodcastAlbumCarousel_0_null_$i",
                "Default Group",
                "PreviewPodcastAlbumCarousel",
                "",
                { PreviewPodcastAlbumCarousel(previewParam) },
                null,
                false,
            )
        }.toList()
