package nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured

import t5.b_2

/**
 * Registers PreviewVideoMetaData under "Default Group", with an identifier built from package and
 * preview name.
 */
internal val nldpgmediamcdpgamaliadestinationvideouicommonfeaturedDefaultGroupPreviewVideoMetaData: b_2 = b_2(
    "nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured_null_DefaultGroup_PreviewVideoMetaData_0_null",
    "Default Group",
    "PreviewVideoMetaData",
    "",
    { PreviewVideoMetaData() },
    null,
    false
)
