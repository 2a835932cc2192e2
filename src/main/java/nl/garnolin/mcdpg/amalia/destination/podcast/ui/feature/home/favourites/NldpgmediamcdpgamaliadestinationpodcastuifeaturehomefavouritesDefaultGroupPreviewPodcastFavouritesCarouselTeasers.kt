/*
 * Registers the favourites carousel teasers preview with the Showkase browser, building one entry
 * for each value from the preview theme provider. The values are mapped lazily and collected into
 * a list once, when this top-level property is first initialized.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.favourites

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewThemeProvider

// One preview entry per theme supplied by the provider, keyed by its index.
internal val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomefavouritesDefaultGroupPreviewPodcastFavouritesCarouselTeasers: List<ShowkaseBrowserComponent> =
    PodcastDestinationPreviewThemeProvider()
        .values.iterator().asSequence().mapIndexed { index, previewParam ->
            ShowkaseBrowserComponent(
                "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.favourites_null_DefaultGroup_PreviewPodcastFavouritesCarousel-Teasers_0_null_$index",
                "Default Group",
                "PreviewPodcastFavouritesCarousel-Teasers",
                "",
                {
                    // Renders with the value captured for this entry, so the entry keyed 0 shows
                    // the provider's first value.
                    PreviewPodcastFavouritesCarousel_Teasers(
                        previewParam
                    )
                },
                null,
                false,
            )
        }.toList()
