/*
 * Registers the hero block page indicator preview as one Showkase browser entry, next to the hero
 * block entry in the same package.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.hero

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The preview takes no arguments, so one fixed entry is built rather than one per theme.
 */
internal val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomeheroDefaultGroupPreviewPodcastHeroBlockPageIndicator =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.hero_null_DefaultGroup_PreviewPodcastHeroBlockPageIndicator_0_null",
        "Default Group",
        "PreviewPodcastHeroBlockPageIndicator",
        "",
        { PreviewPodcastHeroBlockPageIndicator() },
        null,
        false,
    )
