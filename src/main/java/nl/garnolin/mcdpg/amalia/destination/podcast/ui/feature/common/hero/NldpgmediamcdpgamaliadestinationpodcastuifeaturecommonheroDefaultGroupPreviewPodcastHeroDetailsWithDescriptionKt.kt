/*
 * Registers PreviewPodcastHeroDetailsWithDescription as a single Showkase browser entry in the
 * Default Group, with no preview parameters.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.hero

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Only one entry is built, so the key has no index suffix.
 */
val nldpgmediamcdpgamaliadestinationpodcastuifeaturecommonheroDefaultGroupPreviewPodcastHeroDetailsWithDescription: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.hero_null_DefaultGroup_PreviewPodcastHeroDetailsWithDescription_0_null",
        "Default Group",
        "PreviewPodcastHeroDetailsWithDescription",
        "",
        {
            // The lambda delays rendering until the browser shows this entry.
            PreviewPodcastHeroDetailsWithDescription()
        },
        null,
        false,
    )
