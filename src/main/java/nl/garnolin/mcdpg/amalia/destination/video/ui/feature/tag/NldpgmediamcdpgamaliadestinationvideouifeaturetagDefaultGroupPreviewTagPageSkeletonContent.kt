/*
 * Registers PreviewTagPageSkeletonContent in the Showkase browser's "Default Group", next to the
 * PreviewTagPageContent entry.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key differs from the PreviewTagPageContent entry's key only in the component name part.
 */
val nldpgmediamcdpgamaliadestinationvideouifeaturetagDefaultGroupPreviewTagPageSkeletonContent = ShowkaseBrowserComponent(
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
