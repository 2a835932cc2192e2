/*
 * Registers the video banner section preview as a Showkase browser entry under "Default Group". It
 * is drawn by the composable that its singleton stores in lambda1.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

internal val defaultGroupPreviewVideoBannerSection: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section_null_DefaultGroup_PreviewVideoBannerSection_0_null",
    "Default Group",
    "PreviewVideoBannerSection",
    "",
    DefaultGroupPreviewVideoBannerSectionComposableSingletons.lambda1,
    null,
    false,
)
