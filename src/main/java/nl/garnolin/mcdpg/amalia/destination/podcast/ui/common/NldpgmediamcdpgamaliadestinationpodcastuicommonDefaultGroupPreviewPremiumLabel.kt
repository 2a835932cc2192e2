package nl.garnolin.mcdpg.amalia.destination.podcast.ui.common

import K5.b_2

/**
 * Premium label Preview.
 *
 */
val nldpgmediamcdpgamaliadestinationpodcastuicommonDefaultGroupPreviewPremiumLabel: b_2 = b_2(
    "nl.garnolin.mcdpg.amalia.destination.podcast.ui.common_null_DefaultGroup_PreviewPremiumLabel_0_null",
    "Default Group",
    "PreviewPremiumLabel",
    "",
    {
        // The lambda defers rendering, so the label preview runs only when this entry is shown.
        PreviewPremiumLabel()
    },
    null,
    false,
    null,
    null
)
