package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile

import K5.b_2

/**
 * A single unparameterised preview entry; its id must stay unique among all entries.
 */
val nldpgmediamcdpgamaliadestinationvideouicommontileDefaultGroupPreviewVideoPosterSkeleton: b_2 =
    b_2("nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile_null_DefaultGroup_PreviewVideoPosterSkeleton_0_null", "Default Group", "PreviewVideoPosterSkeleton", "", { PreviewVideoPosterSkeleton() }, null, false)
