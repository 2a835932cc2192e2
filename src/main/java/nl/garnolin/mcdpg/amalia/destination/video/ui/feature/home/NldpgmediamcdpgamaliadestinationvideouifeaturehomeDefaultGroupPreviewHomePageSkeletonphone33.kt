/*
 * Registers PreviewHomePageSkeleton as a Showkase browser entry sized like a phone, 360 dp wide
 * and 640 dp tall.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Differs from the two tablet entries only in key, name and size; all three render the same
 * PreviewHomePageSkeleton with no arguments.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeaturehomeDefaultGroupPreviewHomePageSkeletonphone33: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home_null_DefaultGroup_PreviewHomePageSkeleton-phone-3_3_null",
    group = "Default Group",
    componentName = "PreviewHomePageSkeleton - phone - 3",
    componentKDoc = "",
    component = { PreviewHomePageSkeleton() },
    isDefaultStyle = false,
    heightDp = 640,
    widthDp = 360
)
