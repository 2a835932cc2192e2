package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import t5.b_2

/**
 * The empty fourth argument and the trailing null and false match every entry in this package.
 */
internal val NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoLinkBarSection =
    b_2(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section_null_DefaultGroup_PreviewVideoLinkBarSection_0_null",
        "Default Group",
        "PreviewVideoLinkBarSection",
        "",
        { PreviewVideoLinkBarSection() },
        null,
        false
    )
