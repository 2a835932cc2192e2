/*
 * Describes the disclaimer section preview as a Showkase browser entry. It is listed under
 * "Default Group" and drawn by the composable held in its singleton's lambda1.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

internal val defaultGroupPreviewDisclaimerSection: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section_null_DefaultGroup_PreviewDisclaimerSection_0_null",
    "Default Group",
    "PreviewDisclaimerSection",
    "",
    DefaultGroupPreviewDisclaimerSectionComposableSingletons.lambda1,
    null,
    false,
)
