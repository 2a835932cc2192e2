/*
 * Registers PreviewProductionOverlayPlayer with the Showkase component browser under Default
 * Group, drawn in a fixed 360 by 640 dp phone-sized frame.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.component

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key must stay unique among browser entries; only its size label and index set it apart from
 * the two tablet entries.
 */
val nldpgmediamcdpgamaliadestinationvideouifeatureproductioncomponentDefaultGroupPreviewProductionOverlayPlayerphone77: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.component_null_DefaultGroup_PreviewProductionOverlayPlayer-phone-7_7_null",
        "Default Group",
        "PreviewProductionOverlayPlayer - phone - 7",
        "",
        { PreviewProductionOverlayPlayer() },
        isDefaultStyle = false,
        widthDp = 360,
        heightDp = 640
    )
