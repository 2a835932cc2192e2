package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * No size arguments are passed here, unlike the tablet entries, so this one relies on whatever ShowkaseBrowserComponent
 * uses when they are left out.
 */
val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomeDefaultGroupPreviewHomePageSection: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home_null_DefaultGroup_PreviewHomePageSection_0_null",
        "Default Group",
        "PreviewHomePageSection",
        "",
        { PreviewHomePageSection() },
        null,
        false,
    )
