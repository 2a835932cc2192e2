package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.hero

import K5.b_2

/**
 * Single entry with a fixed id ending in "_0_null"; no parameter provider, so no index suffix.
 */
val nldpgmediamcdpgamaliadestinationpodcastuifeaturecommonheroDefaultGroupPreviewPodcastHeroDetailsWithDescription: b_2 =
    b_2(
        "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.hero_null_DefaultGroup_PreviewPodcastHeroDetailsWithDescription_0_null",
        "Default Group",
        "PreviewPodcastHeroDetailsWithDescription",
        "",
        {
            PreviewPodcastHeroDetailsWithDescription()
        },
        null,
        false,
    )
