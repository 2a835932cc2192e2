/*
 * Registers one fixed-size browser entry that renders PreviewHomePageContent, without parameters,
 * as a tablet landscape preview.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Its 1080 by 720 frame is wider than tall; only key, name and size separate it from the portrait
 * entry.
 */
val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomeDefaultGroupPreviewHomePageContenttabletlandscape12: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home_null_DefaultGroup_PreviewHomePageContent-tabletlandscape-1_2_null",
        "Default Group",
        "PreviewHomePageContent - tablet landscape - 1",
        "",
        { PreviewHomePageContent() },
        null,
        false,
        // width, then height
        1080,
        720,
    )
