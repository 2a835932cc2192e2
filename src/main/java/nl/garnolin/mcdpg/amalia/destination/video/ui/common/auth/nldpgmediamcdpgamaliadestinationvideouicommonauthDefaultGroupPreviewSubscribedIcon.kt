/*
 * Registers PreviewSubscribedIcon as a Showkase browser component in "Default Group", with an id
 * string, display name, empty description and a lambda rendering the preview.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.auth

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

public val nldpgmediamcdpgamaliadestinationvideouicommonauthDefaultGroupPreviewSubscribedIcon = ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.destination.video.ui.common.auth_null_DefaultGroup_PreviewSubscribedIcon_0_null",
    "Default Group",
    "PreviewSubscribedIcon",
    "",
    { PreviewSubscribedIcon() },
)
