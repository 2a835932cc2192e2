/*
 * Builds the preview-browser entries for the favourite tile preview, with one entry for each value
 * the preview theme provider yields. Each entry pairs a unique key, the group and component names
 * and an empty description with a lambda that renders the tile for that value.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.favourites

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewThemeProvider

/**
 * The list is built once, when the top-level property is initialised, and an empty provider gives
 * an empty list. The trailing index (0, 1, and so on) keeps the key of each theme value distinct,
 * because every other part of the key is the same for all entries.
 */
public val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomefavouritesDefaultGroupPreviewPodcastFavouriteTile: List<ShowkaseBrowserComponent> =
    PodcastDestinationPreviewThemeProvider().values
        .iterator()
        .asSequence()
        .mapIndexed { index, previewParam ->
            ShowkaseBrowserComponent(
                "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.favourites_null_DefaultGroup_PreviewPodcastFavouriteTile_0_null_$index",
                "Default Group",
                "PreviewPodcastFavouriteTile",
                "",
                { PreviewPodcastFavouriteTile(previewParam) },
                null,
                false
            )
        }
        .toList()
