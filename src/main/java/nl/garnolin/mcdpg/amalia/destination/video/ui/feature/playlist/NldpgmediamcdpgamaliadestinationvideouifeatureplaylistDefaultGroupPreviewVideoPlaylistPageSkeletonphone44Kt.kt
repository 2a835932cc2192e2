package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

import t5.b_2

/**
 * Skeleton preview on the 360 by 640 phone canvas, keyed 4_4 like its file name.
 */
val nldpgmediamcdpgamaliadestinationvideouifeatureplaylistDefaultGroupPreviewVideoPlaylistPageSkeletonphone44 = b_2("nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist_null_DefaultGroup_PreviewVideoPlaylistPageSkeleton-phone-4_4_null", "Default Group", "PreviewVideoPlaylistPageSkeleton - phone - 4", "", { PreviewVideoPlaylistPageSkeleton() }, null, false, 360, 640)
