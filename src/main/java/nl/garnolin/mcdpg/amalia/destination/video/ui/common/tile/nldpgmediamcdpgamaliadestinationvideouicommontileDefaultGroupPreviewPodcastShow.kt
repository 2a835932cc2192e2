package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile

import K5.b_2

/**
 * A single preview entry with no parameter, so its id carries no index suffix.
 */
val nldpgmediamcdpgamaliadestinationvideouicommontileDefaultGroupPreviewPodcastShow: b_2 =
    b_2("nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile_null_DefaultGroup_PreviewPodcastShow_0_null", "Default Group", "PreviewPodcastShow", "", { PreviewPodcastShow() }, null, false)
