/*
 * Registers the playlist page skeleton preview in the Showkase browser on a 360 by 640 dp phone
 * canvas.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The lambda renders PreviewVideoPlaylistPageSkeleton rather than the content preview, under its
 * own componentKey within the Default Group.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeatureplaylistDefaultGroupPreviewVideoPlaylistPageSkeletonphone55: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist_null_DefaultGroup_PreviewVideoPlaylistPageSkeleton-phone-5_5_null",
    group = "Default Group",
    componentName = "PreviewVideoPlaylistPageSkeleton - phone - 5",
    componentKDoc = "",
    component = { PreviewVideoPlaylistPageSkeleton() },
    isDefaultStyle = false,
    widthDp = 360,
    heightDp = 640,
)
