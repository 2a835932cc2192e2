/*
 * Registers the favourite tile teaser preview with the preview browser, making one entry for each
 * theme value from the provider. Each entry holds a lambda that calls
 * PreviewPodcastFavouriteTileTeaser with its value, so nothing is rendered until the browser runs
 * that lambda.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.favourites

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewThemeProvider

/**
 * mapIndexed numbers the provider's values in order, so with two theme values the keys end in _0
 * and _1. toList then turns the lazy sequence into a fixed list when the property is first
 * initialised.
 */
public val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomefavouritesDefaultGroupPreviewPodcastFavouriteTileTeaser: List<ShowkaseBrowserComponent> =
    PodcastDestinationPreviewThemeProvider().values
        .iterator()
        .asSequence()
        .mapIndexed { index, previewParam ->
            ShowkaseBrowserComponent(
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
