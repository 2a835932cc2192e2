/*
 * Registers the video home page content preview in the Showkase browser under "Default Group", in
 * a landscape tablet canvas of 1080 by 720.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key must stay unique among entries; width 1080 exceeding height 720 gives the landscape
 * shape.
 */
val nldpgmediamcdpgamaliadestinationvideouifeaturehomeDefaultGroupPreviewVideoHomePageContenttabletlandscape12: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home_null_DefaultGroup_PreviewVideoHomePageContent-tabletlandscape-1_2_null",
    "Default Group",
    "PreviewVideoHomePageContent - tablet landscape - 1",
    "",
    { PreviewVideoHomePageContent() },
    null,
    false,
    1080,
    720,
)
