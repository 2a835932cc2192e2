/*
 * Registers the playlist page content preview in the Showkase browser on a phone-sized canvas of
 * 360 by 640 dp.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The lambda draws PreviewVideoPlaylistPageContent with no arguments, componentKey identifies this
 * entry, and widthDp and heightDp fix the canvas size.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeatureplaylistDefaultGroupPreviewVideoPlaylistPageContentphone44: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist_null_DefaultGroup_PreviewVideoPlaylistPageContent-phone-4_4_null",
    group = "Default Group",
    componentName = "PreviewVideoPlaylistPageContent - phone - 4",
    componentKDoc = "",
    component = { PreviewVideoPlaylistPageContent() },
    isDefaultStyle = false,
    widthDp = 360,
    heightDp = 640,
)
