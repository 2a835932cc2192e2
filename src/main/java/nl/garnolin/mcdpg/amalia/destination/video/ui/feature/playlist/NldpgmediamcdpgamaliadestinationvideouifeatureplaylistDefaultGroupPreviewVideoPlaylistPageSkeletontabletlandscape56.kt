package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

import K5.b_2

/**
 * Skeleton preview in the 1080x720 dp landscape frame, matching the content preview's landscape
 * size; the key ends in 5_6.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeatureplaylistDefaultGroupPreviewVideoPlaylistPageSkeletontabletlandscape56: b_2 = b_2(
    componentKey = "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist_null_DefaultGroup_PreviewVideoPlaylistPageSkeleton-tabletlandscape-5_6_null",
    group = "Default Group",
    componentName = "PreviewVideoPlaylistPageSkeleton - tablet landscape - 5",
    componentKDoc = "",
    component = { PreviewVideoPlaylistPageSkeleton() },
    isDefaultStyle = false,
    widthDp = 1080,
    heightDp = 720,
)
