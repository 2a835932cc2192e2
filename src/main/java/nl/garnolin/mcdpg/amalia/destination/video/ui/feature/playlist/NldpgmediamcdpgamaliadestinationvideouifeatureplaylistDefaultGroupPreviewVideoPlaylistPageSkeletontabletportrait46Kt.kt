package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

import t5.b_2

/**
 * Skeleton at 768 by 1080 portrait size; key suffix 4_6 matches the file name and distinguishes
 * this entry.
 */
val nldpgmediamcdpgamaliadestinationvideouifeatureplaylistDefaultGroupPreviewVideoPlaylistPageSkeletontabletportrait46 = b_2("nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist_null_DefaultGroup_PreviewVideoPlaylistPageSkeleton-tabletportrait-4_6_null", "Default Group", "PreviewVideoPlaylistPageSkeleton - tablet portrait - 4", "", { PreviewVideoPlaylistPageSkeleton() }, null, false, 768, 1080)
