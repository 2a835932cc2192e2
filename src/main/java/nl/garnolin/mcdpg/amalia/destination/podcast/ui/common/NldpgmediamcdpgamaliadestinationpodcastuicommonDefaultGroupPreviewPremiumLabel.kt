/*
 * Registers the PreviewPremiumLabel composable as a Showkase browser entry in "Default Group",
 * under a key built from its package and preview name that keeps it distinct from the cover art
 * entry.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.common

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Premium label Preview.
 *
 */
val nldpgmediamcdpgamaliadestinationpodcastuicommonDefaultGroupPreviewPremiumLabel: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.destination.podcast.ui.common_null_DefaultGroup_PreviewPremiumLabel_0_null",
    "Default Group",
    "PreviewPremiumLabel",
    "",
    {
        // Rendering is deferred to this lambda, which draws the premium label preview each time
        // the browser shows it.
        PreviewPremiumLabel()
    },
    null,
    false,
    null,
    null
)
