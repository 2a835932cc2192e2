/*
 * Registers the description preview as a single Showkase browser entry whose component lambda
 * renders PreviewPodcastEpisodeDescription, filed under "Default Group".
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key string is joined from two literals and must stay unique among all registered Showkase
 * components.
 */
val nldpgmediamcdpgamaliadestinationpodcastuifeaturecommonepisodeDefaultGroupPreviewPodcastEpisodeDescription = ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode_null_" +
	    "DefaultGroup_PreviewPodcastEpisodeDescription_0_null",
    "Default Group",
    "PreviewPodcastEpisodeDescription",
    "",
    { PreviewPodcastEpisodeDescription() },
    null,
    false
)
