package nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured

import t5.b_2

/**
 * Registers PreviewVideoHeroSkeleton under "Default Group"; the lambda defers composing the
 * preview until the entry is invoked.
 */
internal val nldpgmediamcdpgamaliadestinationvideouicommonfeaturedDefaultGroupPreviewVideoHeroSkeleton: b_2 = b_2(
    "nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured_null_DefaultGroup_PreviewVideoHeroSkeleton_0_null",
    "Default Group",
    "PreviewVideoHeroSkeleton",
    "",
    { PreviewVideoHeroSkeleton() },
    null,
    false
)
