package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

import K5.b_2

/**
 * Shows PreviewVideoPlaylistPageSkeleton in the same 360x640 dp phone frame as the content
 * preview; the key ends in 5_5.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeatureplaylistDefaultGroupPreviewVideoPlaylistPageSkeletonphone55: b_2 = b_2(
    componentKey = "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist_null_DefaultGroup_PreviewVideoPlaylistPageSkeleton-phone-5_5_null",
    group = "Default Group",
    componentName = "PreviewVideoPlaylistPageSkeleton - phone - 5",
    componentKDoc = "",
    component = { PreviewVideoPlaylistPageSkeleton() },
    isDefaultStyle = false,
    widthDp = 360,
    heightDp = 640,
)
