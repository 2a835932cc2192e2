/*
 * Registers PreviewProductionOverlayToolbar with the Showkase browser under Default Group.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.component

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Unlike the player entries, no width or height is passed here, so this entry is not tied to a
 * fixed frame size.
 */
val nldpgmediamcdpgamaliadestinationvideouifeatureproductioncomponentDefaultGroupPreviewProductionOverlayToolbar: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.component_null_DefaultGroup_PreviewProductionOverlayToolbar_0_null",
        "Default Group",
        "PreviewProductionOverlayToolbar",
        "",
        { PreviewProductionOverlayToolbar() },
        isDefaultStyle = false
    )
