/*
 * Registers the production overlay player preview with the Showkase browser under Default Group,
 * as its tablet landscape variant.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * It is 1080 dp wide by 720 dp tall, so the frame is landscape.
 */
val nldpgmediamcdpgamaliadestinationvideouifeatureproductionDefaultGroupPreviewProductionOverlayPlayertabletlandscape56 = ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production_null_DefaultGroup_PreviewProductionOverlayPlayer-tabletlandscape-5_6_null", "Default Group", "PreviewProductionOverlayPlayer - tablet landscape - 5", "", { PreviewProductionOverlayPlayer() }, null, false, 1080, 720)
