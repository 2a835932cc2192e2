/*
 * Registers PreviewHomePageSkeleton as a Showkase browser entry in a tablet landscape frame.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Width 1080 is greater than height 720, which gives the landscape shape; the portrait entry flips
 * this to 768 wide by 1080 tall for the same preview.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeaturehomeDefaultGroupPreviewHomePageSkeletontabletlandscape34: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home_null_DefaultGroup_PreviewHomePageSkeleton-tabletlandscape-3_4_null",
    group = "Default Group",
    componentName = "PreviewHomePageSkeleton - tablet landscape - 3",
    componentKDoc = "",
    component = { PreviewHomePageSkeleton() },
    isDefaultStyle = false,
    heightDp = 720,
    widthDp = 1080
)
