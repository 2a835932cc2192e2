/*
 * Exposes PreviewVideoSquareSkeleton as one Showkase browser entry in Default Group, separate from
 * the list-valued PreviewVideoSquare entries that take a boolean parameter.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val nldpgmediamcdpgamaliadestinationvideouicommontileDefaultGroupPreviewVideoSquareSkeleton: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile_null_DefaultGroup_PreviewVideoSquareSkeleton_0_null", "Default Group", "PreviewVideoSquareSkeleton", "", { PreviewVideoSquareSkeleton() }, null, false)
