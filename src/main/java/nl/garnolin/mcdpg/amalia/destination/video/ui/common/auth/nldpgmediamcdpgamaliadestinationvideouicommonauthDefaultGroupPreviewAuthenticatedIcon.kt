/*
 * Registers PreviewAuthenticatedIcon as a Showkase browser component in "Default Group", with an
 * id string, display name, empty description and a lambda rendering the preview.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.auth

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

public val nldpgmediamcdpgamaliadestinationvideouicommonauthDefaultGroupPreviewAuthenticatedIcon = ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.destination.video.ui.common.auth_null_DefaultGroup_PreviewAuthenticatedIcon_0_null",
    "Default Group",
    "PreviewAuthenticatedIcon",
    "",
    { PreviewAuthenticatedIcon() },
)
