package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home

import K5.b_2

/**
 * No size arguments are passed here, unlike the tablet entries, so this one relies on whatever b_2
 * uses when they are left out.
 */
val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomeDefaultGroupPreviewHomePageSection: b_2 =
    b_2(
        "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home_null_DefaultGroup_PreviewHomePageSection_0_null",
        "Default Group",
        "PreviewHomePageSection",
        "",
        { PreviewHomePageSection() },
        null,
        false,
    )
