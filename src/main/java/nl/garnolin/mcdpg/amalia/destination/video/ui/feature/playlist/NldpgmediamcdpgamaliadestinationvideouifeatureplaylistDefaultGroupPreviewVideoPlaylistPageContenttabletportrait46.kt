/*
 * Lists the playlist content preview in the Showkase browser at a portrait tablet canvas of 768 by
 * 1080 dp.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Height is greater than width here, so the content renders taller than wide, and isDefaultStyle
 * false keeps it listed as an ordinary component.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeatureplaylistDefaultGroupPreviewVideoPlaylistPageContenttabletportrait46: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist_null_DefaultGroup_PreviewVideoPlaylistPageContent-tabletportrait-4_6_null",
    group = "Default Group",
    componentName = "PreviewVideoPlaylistPageContent - tablet portrait - 4",
    componentKDoc = "",
    component = { PreviewVideoPlaylistPageContent() },
    isDefaultStyle = false,
    widthDp = 768,
    heightDp = 1080,
)
