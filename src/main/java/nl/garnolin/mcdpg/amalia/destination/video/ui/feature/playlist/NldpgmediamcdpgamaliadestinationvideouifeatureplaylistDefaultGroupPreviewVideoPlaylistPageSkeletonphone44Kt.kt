/*
 * Registers the playlist page skeleton preview with the Showkase browser under Default Group, as
 * its phone-sized variant.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The frame is 360 dp wide by 640 dp tall, the same size as the content preview's phone entry.
 */
val nldpgmediamcdpgamaliadestinationvideouifeatureplaylistDefaultGroupPreviewVideoPlaylistPageSkeletonphone44 = ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist_null_DefaultGroup_PreviewVideoPlaylistPageSkeleton-phone-4_4_null", "Default Group", "PreviewVideoPlaylistPageSkeleton - phone - 4", "", { PreviewVideoPlaylistPageSkeleton() }, null, false, 360, 640)
