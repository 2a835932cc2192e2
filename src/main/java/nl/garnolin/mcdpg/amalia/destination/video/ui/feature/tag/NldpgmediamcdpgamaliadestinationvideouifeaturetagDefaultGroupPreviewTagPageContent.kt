/*
 * Registers PreviewTagPageContent as a Showkase browser entry in "Default Group".
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The lambda only wraps PreviewTagPageContent, so it runs when Showkase renders the entry, not
 * when this value is built.
 */
val nldpgmediamcdpgamaliadestinationvideouifeaturetagDefaultGroupPreviewTagPageContent = ShowkaseBrowserComponent(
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
