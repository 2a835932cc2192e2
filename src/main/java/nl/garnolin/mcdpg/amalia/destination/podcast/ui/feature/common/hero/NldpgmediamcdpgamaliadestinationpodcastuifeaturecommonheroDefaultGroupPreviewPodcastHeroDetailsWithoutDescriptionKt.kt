package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.hero

import K5.b_2

/**
 * Single entry; its id differs from the with-description entry only by the function name.
 */
val nldpgmediamcdpgamaliadestinationpodcastuifeaturecommonheroDefaultGroupPreviewPodcastHeroDetailsWithoutDescription: b_2 =
    b_2(
        "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.hero_null_DefaultGroup_PreviewPodcastHeroDetailsWithoutDescription_0_null",
        "Default Group",
        "PreviewPodcastHeroDetailsWithoutDescription",
        "",
        {
            PreviewPodcastHeroDetailsWithoutDescription()
        },
        null,
        false,
    )
