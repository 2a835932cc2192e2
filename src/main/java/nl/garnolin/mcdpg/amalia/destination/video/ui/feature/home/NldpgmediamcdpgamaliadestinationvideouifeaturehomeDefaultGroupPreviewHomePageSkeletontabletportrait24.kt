package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import t5.b_2

/**
 * Same content as its siblings except for the name, the tablet portrait label and the final pair
 * 768 and 1080.
 */
val nldpgmediamcdpgamaliadestinationvideouifeaturehomeDefaultGroupPreviewHomePageSkeletontabletportrait24: b_2 = b_2(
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
