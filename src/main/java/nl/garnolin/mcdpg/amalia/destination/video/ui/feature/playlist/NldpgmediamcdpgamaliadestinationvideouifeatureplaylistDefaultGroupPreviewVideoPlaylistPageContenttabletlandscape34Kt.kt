/*
 * Registers the playlist page content preview with the Showkase browser under Default Group, as
 * its tablet landscape variant.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * It is 1080 dp wide by 720 dp tall, so the frame is landscape.
 */
val nldpgmediamcdpgamaliadestinationvideouifeatureplaylistDefaultGroupPreviewVideoPlaylistPageContenttabletlandscape34 = ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist_null_DefaultGroup_PreviewVideoPlaylistPageContent-tabletlandscape-3_4_null", "Default Group", "PreviewVideoPlaylistPageContent - tablet landscape - 3", "", { PreviewVideoPlaylistPageContent() }, null, false, 1080, 720)
