/*
 * Registers the production overlay player preview with the Showkase browser under Default Group,
 * as its phone-sized variant.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The frame is 360 dp wide by 640 dp tall, and the null style with a false default flag gives no
 * style variant.
 */
val nldpgmediamcdpgamaliadestinationvideouifeatureproductionDefaultGroupPreviewProductionOverlayPlayerphone55 = ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production_null_DefaultGroup_PreviewProductionOverlayPlayer-phone-5_5_null", "Default Group", "PreviewProductionOverlayPlayer - phone - 5", "", { PreviewProductionOverlayPlayer() }, null, false, 360, 640)
