/*
 * Registers PreviewShowsPageContent as an entry in the Showkase component browser under Default
 * Group, with an empty description and no style.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

public val nldpgmediamcdpgamaliadestinationvideouifeatureshowsDefaultGroupPreviewShowsPageContent: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows_null_DefaultGroup_PreviewShowsPageContent_0_null",
        "Default Group",
        "PreviewShowsPageContent",
        "",
        {
            // Draws the preview on a white material Surface.
            androidx.compose.material.Surface(
                color = androidx.compose.ui.graphics.Color.White,
            ) {
                PreviewShowsPageContent()
            }
        },
        null,
        false,
    )
