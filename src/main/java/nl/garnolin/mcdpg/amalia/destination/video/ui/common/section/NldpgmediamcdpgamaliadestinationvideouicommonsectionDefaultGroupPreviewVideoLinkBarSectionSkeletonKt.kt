package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import t5.b_2

/**
 * The id ends in "_0_null" as in the other single-variant entries; only the grid skeleton entries
 * use other indices.
 */
internal val NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoLinkBarSectionSkeleton =
    b_2(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section_null_DefaultGroup_PreviewVideoLinkBarSectionSkeleton_0_null",
        "Default Group",
        "PreviewVideoLinkBarSectionSkeleton",
        "",
        { PreviewVideoLinkBarSectionSkeleton() },
        null,
        false
    )
