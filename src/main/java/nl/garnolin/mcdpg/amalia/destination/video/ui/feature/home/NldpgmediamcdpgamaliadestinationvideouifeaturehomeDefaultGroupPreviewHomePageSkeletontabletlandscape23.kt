package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import t5.b_2

/**
 * Same content as its siblings except for the name, the tablet landscape label and the final pair
 * 1080 and 720.
 */
val nldpgmediamcdpgamaliadestinationvideouifeaturehomeDefaultGroupPreviewHomePageSkeletontabletlandscape23: b_2 = b_2(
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
