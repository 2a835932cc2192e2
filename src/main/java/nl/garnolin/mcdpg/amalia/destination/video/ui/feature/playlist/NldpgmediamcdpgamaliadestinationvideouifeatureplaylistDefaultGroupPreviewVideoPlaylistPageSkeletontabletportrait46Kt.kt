/*
 * Registers the playlist page skeleton preview with the Showkase browser under Default Group, as
 * its tablet portrait variant.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * It is 768 dp wide by 1080 dp tall, so the frame is portrait.
 */
val nldpgmediamcdpgamaliadestinationvideouifeatureplaylistDefaultGroupPreviewVideoPlaylistPageSkeletontabletportrait46 = ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist_null_DefaultGroup_PreviewVideoPlaylistPageSkeleton-tabletportrait-4_6_null", "Default Group", "PreviewVideoPlaylistPageSkeleton - tablet portrait - 4", "", { PreviewVideoPlaylistPageSkeleton() }, null, false, 768, 1080)
