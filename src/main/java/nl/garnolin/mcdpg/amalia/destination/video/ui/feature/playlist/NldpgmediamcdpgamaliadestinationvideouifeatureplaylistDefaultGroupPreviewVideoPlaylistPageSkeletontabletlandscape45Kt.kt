package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

import t5.b_2

/**
 * Skeleton at 1080 by 720, the landscape pair of the portrait entry below; the two differ only by
 * key suffix and size.
 */
val nldpgmediamcdpgamaliadestinationvideouifeatureplaylistDefaultGroupPreviewVideoPlaylistPageSkeletontabletlandscape45 = b_2("nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist_null_DefaultGroup_PreviewVideoPlaylistPageSkeleton-tabletlandscape-4_5_null", "Default Group", "PreviewVideoPlaylistPageSkeleton - tablet landscape - 4", "", { PreviewVideoPlaylistPageSkeleton() }, null, false, 1080, 720)
