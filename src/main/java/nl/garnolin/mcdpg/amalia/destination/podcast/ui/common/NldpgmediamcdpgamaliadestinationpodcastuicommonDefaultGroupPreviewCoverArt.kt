/*
 * Registers the PreviewCoverArt composable as a Showkase browser entry in "Default Group", keyed
 * by its package and preview name so the browser can list and render it.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.common

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * CoverArt Preview.
 *
 */
val nldpgmediamcdpgamaliadestinationpodcastuicommonDefaultGroupPreviewCoverArt: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.destination.podcast.ui.common_null_DefaultGroup_PreviewCoverArt_0_null",
    "Default Group",
    "PreviewCoverArt",
    "",
    {
        // The lambda is invoked only when the browser renders this entry, so the preview is not
        // composed at declaration time.
        PreviewCoverArt()
    },
    null,
    false,
    null,
    null
)
