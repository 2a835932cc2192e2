package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag

import K5.b_2

/**
 * Mirrors the entry above; the key embeds the preview name, so copying an entry means renaming the
 * key too.
 */
val nldpgmediamcdpgamaliadestinationvideouifeaturetagDefaultGroupPreviewTagPageSkeletonContent = b_2(
    "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag_null_DefaultGroup_PreviewTagPageSkeletonContent_0_null",
    "Default Group",
    "PreviewTagPageSkeletonContent",
    "",
    { PreviewTagPageSkeletonContent() },
    null,
    false,
    null,
    null
)
