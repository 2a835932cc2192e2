/*
 * Registers one fixed-size browser entry showing PreviewHomePageContent as a tablet portrait
 * preview.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * 768 wide by 1080 high makes the frame taller than wide, the reverse of the landscape entry's
 * 1080 by 720.
 */
val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomeDefaultGroupPreviewHomePageContenttabletportrait13: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home_null_DefaultGroup_PreviewHomePageContent-tabletportrait-1_3_null",
        "Default Group",
        "PreviewHomePageContent - tablet portrait - 1",
        "",
        { PreviewHomePageContent() },
        null,
        false,
        // width, then height
        768,
        1080,
    )
