/*
 * Registers the home-page skeleton preview in the Showkase browser under "Default Group", in a
 * portrait tablet canvas of 768 by 1080.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key must differ from the other entries; width comes before height, so 768 is the narrower
 * side.
 */
val nldpgmediamcdpgamaliadestinationvideouifeaturehomeDefaultGroupPreviewHomePageSkeletontabletportrait24: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home_null_DefaultGroup_PreviewHomePageSkeleton-tabletportrait-2_4_null",
    "Default Group",
    "PreviewHomePageSkeleton - tablet portrait - 2",
    "",
    { PreviewHomePageSkeleton() },
    null,
    false,
    768,
    1080,
)
