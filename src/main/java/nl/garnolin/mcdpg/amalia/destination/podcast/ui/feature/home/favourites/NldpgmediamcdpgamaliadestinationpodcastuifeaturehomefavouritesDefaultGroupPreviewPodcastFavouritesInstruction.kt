/*
 * Registers the favourites instruction preview as a single Showkase browser entry in the default
 * group.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.favourites

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The content lambda takes no parameter and calls the preview only when the browser draws this
 * entry.
 */
internal val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomefavouritesDefaultGroupPreviewPodcastFavouritesInstruction =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.favourites_null_DefaultGroup_PreviewPodcastFavouritesInstruction_0_null",
        "Default Group",
        "PreviewPodcastFavouritesInstruction",
        "",
        { PreviewPodcastFavouritesInstruction() },
        null,
        false,
    )
