/*
 * Makes the prebuilt-subtitle label preview browsable in Showkase as one default-group entry.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Here the display name matches the preview function's name, and the lambda calls that function
 * without arguments whenever the browser renders the entry.
 */
val nldpgmediamcdpgamaliadestinationpodcastuifeaturecommonepisodeDefaultGroupPreviewPodcastEpisodeLabelPrebuiltSubtitle = ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode_null_DefaultGroup_PreviewPodcastEpisodeLabelPrebuiltSubtitle_0_null",
        "Default Group",
        "PreviewPodcastEpisodeLabelPrebuiltSubtitle",
        "",
        { PreviewPodcastEpisodeLabelPrebuiltSubtitle() }
    )
