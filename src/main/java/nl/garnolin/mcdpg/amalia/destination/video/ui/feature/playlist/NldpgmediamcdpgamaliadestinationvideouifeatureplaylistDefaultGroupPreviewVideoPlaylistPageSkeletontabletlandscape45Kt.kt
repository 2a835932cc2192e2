/*
 * Registers the playlist page skeleton preview with the Showkase browser under Default Group, as
 * its tablet landscape variant.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * It is 1080 dp wide by 720 dp tall, so the frame is landscape.
 */
val nldpgmediamcdpgamaliadestinationvideouifeatureplaylistDefaultGroupPreviewVideoPlaylistPageSkeletontabletlandscape45 = ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist_null_DefaultGroup_PreviewVideoPlaylistPageSkeleton-tabletlandscape-4_5_null", "Default Group", "PreviewVideoPlaylistPageSkeleton - tablet landscape - 4", "", { PreviewVideoPlaylistPageSkeleton() }, null, false, 1080, 720)
