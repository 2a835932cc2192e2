/*
 * Registers the home-page skeleton preview in the Showkase browser under "Default Group", in a
 * landscape 1080 by 720 canvas.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key string must stay distinct from the other entries; the last two numbers are width then
 * height.
 */
val nldpgmediamcdpgamaliadestinationvideouifeaturehomeDefaultGroupPreviewHomePageSkeletontabletlandscape23: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home_null_DefaultGroup_PreviewHomePageSkeleton-tabletlandscape-2_3_null",
    "Default Group",
    "PreviewHomePageSkeleton - tablet landscape - 2",
    "",
    { PreviewHomePageSkeleton() },
    null,
    false,
    1080,
    720,
)
