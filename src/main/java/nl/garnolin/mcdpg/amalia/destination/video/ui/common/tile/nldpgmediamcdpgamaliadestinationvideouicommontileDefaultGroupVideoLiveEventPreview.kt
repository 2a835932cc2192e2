package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile

import K5.b_2

/**
 * A single preview entry with no parameter, so its id carries no index suffix.
 */
val nldpgmediamcdpgamaliadestinationvideouicommontileDefaultGroupVideoLiveEventPreview: b_2 =
    b_2("nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile_null_DefaultGroup_VideoLiveEventPreview_0_null", "Default Group", "VideoLiveEventPreview", "", { VideoLiveEventPreview() }, null, false)
