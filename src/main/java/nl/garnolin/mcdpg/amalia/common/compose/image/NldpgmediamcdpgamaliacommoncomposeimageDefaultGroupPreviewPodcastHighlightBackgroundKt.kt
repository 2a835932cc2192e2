/*
 * Registers PreviewPodcastHighlightBackground as a single Showkase browser entry in the Default
 * Group, with an empty KDoc and a fixed key, so the component browser can render it.
 */
package nl.garnolin.mcdpg.amalia.common.compose.image

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val nldpgmediamcdpgamaliacommoncomposeimageDefaultGroupPreviewPodcastHighlightBackground: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        componentKey = "nl.garnolin.mcdpg.amalia.common.compose.image_null_DefaultGroup_PreviewPodcastHighlightBackground_0_null",
        group = "Default Group",
        componentName = "PreviewPodcastHighlightBackground",
        componentKDoc = "",
        component = { PreviewPodcastHighlightBackground() },
    )
