/*
 * Exposes the favourites carousel preview to the preview browser as one entry for each value from
 * the theme provider. All entries share the "Default Group" group and the carousel name, so only
 * the numeric key suffix and the captured theme value tell them apart.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.favourites

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewThemeProvider

/**
 * Each lambda captures its own previewParam, so the carousel is rendered later with the theme
 * value at that index. Without the index suffix, entries for several theme values would get
 * identical keys.
 */
public val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomefavouritesDefaultGroupPreviewPodcastFavouritesCarousel: List<ShowkaseBrowserComponent> =
    PodcastDestinationPreviewThemeProvider().values
        .iterator()
        .asSequence()
        .mapIndexed { index, previewParam ->
            ShowkaseBrowserComponent(
                "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.favourites_null_DefaultGroup_PreviewPodcastFavouritesCarousel_0_null_$index",
                "Default Group",
                "PreviewPodcastFavouritesCarousel",
                "",
                { PreviewPodcastFavouritesCarousel(previewParam) },
                null,
                false
            )
        }
        .toList()
