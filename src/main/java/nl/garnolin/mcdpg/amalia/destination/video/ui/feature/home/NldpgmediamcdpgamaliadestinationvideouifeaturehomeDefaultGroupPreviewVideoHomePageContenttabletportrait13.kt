/*
 * Registers the video home page content preview in the Showkase browser under "Default Group", in
 * a portrait tablet canvas of 768 by 1080.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key must stay unique among entries; width 768 below height 1080 gives the portrait shape.
 */
val nldpgmediamcdpgamaliadestinationvideouifeaturehomeDefaultGroupPreviewVideoHomePageContenttabletportrait13: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home_null_DefaultGroup_PreviewVideoHomePageContent-tabletportrait-1_3_null",
    "Default Group",
    "PreviewVideoHomePageContent - tablet portrait - 1",
    "",
    { PreviewVideoHomePageContent() },
    null,
    false,
    768,
    1080,
)
