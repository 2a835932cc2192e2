/*
 * Registers the production overlay toolbar preview in the Showkase browser's Default Group.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * No width or height is passed, so those parameters keep their defaults instead of a fixed device
 * frame.
 */
val nldpgmediamcdpgamaliadestinationvideouifeatureproductionDefaultGroupPreviewProductionOverlayToolbar = ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production_null_DefaultGroup_PreviewProductionOverlayToolbar_0_null", "Default Group", "PreviewProductionOverlayToolbar", "", { PreviewProductionOverlayToolbar() }, null, false)
