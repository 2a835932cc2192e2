/*
 * Registers the playlist skeleton preview in the Showkase browser with a portrait tablet canvas of
 * 768 by 1080 dp.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * With widthDp 768 and heightDp 1080, the skeleton is drawn in a taller-than-wide frame, and
 * componentKDoc stays empty.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeatureplaylistDefaultGroupPreviewVideoPlaylistPageSkeletontabletportrait57: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist_null_DefaultGroup_PreviewVideoPlaylistPageSkeleton-tabletportrait-5_7_null",
    group = "Default Group",
    componentName = "PreviewVideoPlaylistPageSkeleton - tablet portrait - 5",
    componentKDoc = "",
    component = { PreviewVideoPlaylistPageSkeleton() },
    isDefaultStyle = false,
    widthDp = 768,
    heightDp = 1080,
)
