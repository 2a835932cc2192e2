/*
 * Registers the same PreviewProductionOverlayPlayer composable with Showkase as a second Default
 * Group entry, drawn in a 1080 by 720 dp landscape tablet frame.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.component

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Passing the same preview function with different dimensions lets the browser show the player at
 * several screen shapes without extra preview code.
 */
val nldpgmediamcdpgamaliadestinationvideouifeatureproductioncomponentDefaultGroupPreviewProductionOverlayPlayertabletlandscape78: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.component_null_DefaultGroup_PreviewProductionOverlayPlayer-tabletlandscape-7_8_null",
        "Default Group",
        "PreviewProductionOverlayPlayer - tablet landscape - 7",
        "",
        { PreviewProductionOverlayPlayer() },
        isDefaultStyle = false,
        widthDp = 1080,
        heightDp = 720
    )
