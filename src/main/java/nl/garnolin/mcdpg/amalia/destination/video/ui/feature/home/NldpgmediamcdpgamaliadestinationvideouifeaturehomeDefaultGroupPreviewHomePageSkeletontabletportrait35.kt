/*
 * Registers PreviewHomePageSkeleton as a Showkase browser entry in a tablet portrait frame, 768 dp
 * wide and 1080 dp tall.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * componentKDoc is empty, so the browser has no description text for this entry, as with every
 * other entry in this group.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeaturehomeDefaultGroupPreviewHomePageSkeletontabletportrait35: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home_null_DefaultGroup_PreviewHomePageSkeleton-tabletportrait-3_5_null",
    group = "Default Group",
    componentName = "PreviewHomePageSkeleton - tablet portrait - 3",
    componentKDoc = "",
    component = { PreviewHomePageSkeleton() },
    isDefaultStyle = false,
    heightDp = 1080,
    widthDp = 768
)
