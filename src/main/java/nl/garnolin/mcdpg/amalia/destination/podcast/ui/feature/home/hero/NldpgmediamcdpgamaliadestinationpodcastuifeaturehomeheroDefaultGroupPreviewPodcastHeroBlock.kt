/*
 * Registers the podcast hero block preview as a single Showkase browser entry in the default
 * group.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.hero

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * This key has no index suffix because exactly one entry is built here.
 */
internal val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomeheroDefaultGroupPreviewPodcastHeroBlock =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.hero_null_DefaultGroup_PreviewPodcastHeroBlock_0_null",
        "Default Group",
        "PreviewPodcastHeroBlock",
        "",
        { PreviewPodcastHeroBlock() },
        null,
        false,
    )
