package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production

import t5.b_2

/**
 * Passes no width or height, unlike the other entries, and its key ends in 0.
 */
val nldpgmediamcdpgamaliadestinationvideouifeatureproductionDefaultGroupPreviewProductionOverlayToolbar = b_2("nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production_null_DefaultGroup_PreviewProductionOverlayToolbar_0_null", "Default Group", "PreviewProductionOverlayToolbar", "", { PreviewProductionOverlayToolbar() }, null, false)
