/*
 * Registers the PreviewVideoMetaData preview as a Showkase browser component in the "Default
 * Group", with a key built from package and name and an empty description.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

internal val nldpgmediamcdpgamaliadestinationvideouicommonfeaturedDefaultGroupPreviewVideoMetaData: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured_null_DefaultGroup_PreviewVideoMetaData_0_null",
    "Default Group",
    "PreviewVideoMetaData",
    "",
    { PreviewVideoMetaData() },
    null,
    false
)
