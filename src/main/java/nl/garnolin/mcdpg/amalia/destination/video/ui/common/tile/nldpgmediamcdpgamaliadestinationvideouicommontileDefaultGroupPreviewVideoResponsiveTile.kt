/*
 * Registers PreviewVideoResponsiveTile as a single parameterless Showkase entry in Default Group;
 * unlike the boolean-driven previews, it yields one component rather than a list.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val nldpgmediamcdpgamaliadestinationvideouicommontileDefaultGroupPreviewVideoResponsiveTile: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile_null_DefaultGroup_PreviewVideoResponsiveTile_0_null", "Default Group", "PreviewVideoResponsiveTile", "", { PreviewVideoResponsiveTile() }, null, false)
