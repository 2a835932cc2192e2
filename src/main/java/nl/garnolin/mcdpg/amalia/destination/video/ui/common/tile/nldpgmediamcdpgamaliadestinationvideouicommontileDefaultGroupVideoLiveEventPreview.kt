/*
 * Registers VideoLiveEventPreview as a single Showkase browser entry under Default Group; the
 * lambda calls the preview composable with no arguments when rendered.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val nldpgmediamcdpgamaliadestinationvideouicommontileDefaultGroupVideoLiveEventPreview: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile_null_DefaultGroup_VideoLiveEventPreview_0_null", "Default Group", "VideoLiveEventPreview", "", { VideoLiveEventPreview() }, null, false)
