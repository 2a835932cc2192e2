package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile

import K5.b_2

/**
 * A single unparameterised preview entry; its id must stay unique among all entries.
 */
val nldpgmediamcdpgamaliadestinationvideouicommontileDefaultGroupPreviewVideoResponsiveTile: b_2 =
    b_2("nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile_null_DefaultGroup_PreviewVideoResponsiveTile_0_null", "Default Group", "PreviewVideoResponsiveTile", "", { PreviewVideoResponsiveTile() }, null, false)
