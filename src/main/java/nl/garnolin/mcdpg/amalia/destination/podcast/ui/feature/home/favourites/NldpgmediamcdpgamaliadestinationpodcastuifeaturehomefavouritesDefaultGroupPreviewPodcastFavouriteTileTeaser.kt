package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.favourites

import K5.b_2
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewThemeProvider

/**
 * Built the same way as the tile list, with the teaser name in the string. Each entry holds a
 * lambda, so PreviewPodcastFavouriteTileTeaser runs only when that lambda is invoked.
 */
public val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomefavouritesDefaultGroupPreviewPodcastFavouriteTileTeaser: List<b_2> =
    PodcastDestinationPreviewThemeProvider().values
        .iterator()
        .asSequence()
        .mapIndexed { index, previewParam ->
            b_2(
                "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.favourites_null_DefaultGroup_PreviewPodcastFavouriteTileTeaser_0_null_$index",
                "Default Group",
                "PreviewPodcastFavouriteTileTeaser",
                "",
                { PreviewPodcastFavouriteTileTeaser(previewParam) },
                null,
                false
            )
        }
        .toList()
