/*
 * Lists the playlist skeleton preview in the Showkase browser at a landscape tablet canvas of 1080
 * by 720 dp.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * This entry matches the landscape content entry in size and group and differs in key, name and
 * the composable it renders.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeatureplaylistDefaultGroupPreviewVideoPlaylistPageSkeletontabletlandscape56: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist_null_DefaultGroup_PreviewVideoPlaylistPageSkeleton-tabletlandscape-5_6_null",
    group = "Default Group",
    componentName = "PreviewVideoPlaylistPageSkeleton - tablet landscape - 5",
    componentKDoc = "",
    component = { PreviewVideoPlaylistPageSkeleton() },
    isDefaultStyle = false,
    widthDp = 1080,
    heightDp = 720,
)
