/*
 * Registers the production overlay player preview with the Showkase browser under Default Group,
 * as its tablet portrait variant.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * It is 768 dp wide by 1080 dp tall, so the frame is portrait.
 */
val nldpgmediamcdpgamaliadestinationvideouifeatureproductionDefaultGroupPreviewProductionOverlayPlayertabletportrait57 = ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production_null_DefaultGroup_PreviewProductionOverlayPlayer-tabletportrait-5_7_null", "Default Group", "PreviewProductionOverlayPlayer - tablet portrait - 5", "", { PreviewProductionOverlayPlayer() }, null, false, 768, 1080)
