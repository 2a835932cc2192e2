package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag

import K5.b_2

/**
 * The first string is the lookup key, built from package, group and preview names, so each entry
 * needs a distinct value.
 */
val nldpgmediamcdpgamaliadestinationvideouifeaturetagDefaultGroupPreviewTagPageContent = b_2(
    "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag_null_DefaultGroup_PreviewTagPageContent_0_null",
    "Default Group",
    "PreviewTagPageContent",
    "",
    { PreviewTagPageContent() },
    null,
    false,
    null,
    null
)
