/*
 * Registers the same playlist content preview in the Showkase browser, sized as a landscape tablet
 * at 1080 by 720 dp.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Only the key, the name and the 1080 by 720 dp size differ from the phone entry, so the same
 * composable is shown at a wider canvas.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeatureplaylistDefaultGroupPreviewVideoPlaylistPageContenttabletlandscape45: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist_null_DefaultGroup_PreviewVideoPlaylistPageContent-tabletlandscape-4_5_null",
    group = "Default Group",
    componentName = "PreviewVideoPlaylistPageContent - tablet landscape - 4",
    componentKDoc = "",
    component = { PreviewVideoPlaylistPageContent() },
    isDefaultStyle = false,
    widthDp = 1080,
    heightDp = 720,
)
