package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.album

import K5.b_2
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewThemeProvider

/**
 * Mirrors the carousel list: ids differ only by the trailing index, so reordering provider values
 * changes which id maps to which theme.
 */
val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomealbumDefaultGroupPreviewPodcastAlbumGrid: List<b_2> =
    PodcastDestinationPreviewThemeProvider()
        .values
        .iterator()
        .asSequence()
        .mapIndexed { i, previewParam ->
            b_2(
                "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.album_null_DefaultGroup_PreviewPodcastAlbumGrid_0_null_$i",
                "Default Group",
                "PreviewPodcastAlbumGrid",
                "",
                { PreviewPodcastAlbumGrid(previewParam) },
                null,
                false,
            )
        }.toList()
