/*
 * Registers PreviewProductionOverlayPlayer with Showkase a third time, in a 768 by 1080 dp
 * portrait tablet frame, alongside the phone and landscape entries.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.component

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Height exceeds width here, and the tabletportrait label and index in the key keep this entry
 * separate from the other two player entries.
 */
val nldpgmediamcdpgamaliadestinationvideouifeatureproductioncomponentDefaultGroupPreviewProductionOverlayPlayertabletportrait79: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.component_null_DefaultGroup_PreviewProductionOverlayPlayer-tabletportrait-7_9_null",
        "Default Group",
        "PreviewProductionOverlayPlayer - tablet portrait - 7",
        "",
        { PreviewProductionOverlayPlayer() },
        isDefaultStyle = false,
        widthDp = 768,
        heightDp = 1080
    )
