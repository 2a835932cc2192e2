/*
 * Registers the home-page skeleton preview in the Showkase browser under "Default Group", using a
 * phone-sized 360 by 640 canvas.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Arguments: unique key, group, display name, empty description, the composable to render, then
 * width and height.
 */
val nldpgmediamcdpgamaliadestinationvideouifeaturehomeDefaultGroupPreviewHomePageSkeletonphone22: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home_null_DefaultGroup_PreviewHomePageSkeleton-phone-2_2_null",
    "Default Group",
    "PreviewHomePageSkeleton - phone - 2",
    "",
    { PreviewHomePageSkeleton() },
    null,
    false,
    360,
    640,
)
