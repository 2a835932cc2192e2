package nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured

import t5.b_2

/**
 * Registers PreviewVideoHeroSection under "Default Group"; the identifier must match the package
 * and preview name it wraps.
 */
internal val nldpgmediamcdpgamaliadestinationvideouicommonfeaturedDefaultGroupPreviewVideoHeroSection: b_2 = b_2(
    "nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured_null_DefaultGroup_PreviewVideoHeroSection_0_null",
    "Default Group",
    "PreviewVideoHeroSection",
    "",
    { PreviewVideoHeroSection() },
    null,
    false
)
