/*
 * Registers the description-text preview with the Showkase component browser as one
 * ShowkaseBrowserComponent, listed under the default group by its function name.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail.header

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The component lambda only calls the preview function, so changes to that preview show here
 * without edits.
 */
val nldpgmediamcdpgamaliadestinationpodcastuifeaturedetailheaderDefaultGroupPreviewDetailHeaderDescriptionText: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail.header_null_DefaultGroup_PreviewDetailHeaderDescriptionText_0_null",
    group = "Default Group",
    componentName = "PreviewDetailHeaderDescriptionText",
    componentKDoc = "",
    component = @androidx.compose.runtime.Composable { PreviewDetailHeaderDescriptionText() },
    isDefaultStyle = false,
)
