/*
 * Registers the video home page content preview in the Showkase browser under "Default Group", at
 * a phone size of 360 by 640.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Arguments: unique key, group, display name, empty description, the rendered composable, then
 * width and height.
 */
val nldpgmediamcdpgamaliadestinationvideouifeaturehomeDefaultGroupPreviewVideoHomePageContentphone11: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home_null_DefaultGroup_PreviewVideoHomePageContent-phone-1_1_null",
    "Default Group",
    "PreviewVideoHomePageContent - phone - 1",
    "",
    { PreviewVideoHomePageContent() },
    null,
    false,
    360,
    640,
)
