package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode

import t5.b_2

/**
 * A single entry, because PreviewPodcastEpisodeDescription takes no preview parameter.
 */
val nldpgmediamcdpgamaliadestinationpodcastuifeaturecommonepisodeDefaultGroupPreviewPodcastEpisodeDescription = b_2(
    "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode_null_" +
	    "DefaultGroup_PreviewPodcastEpisodeDescription_0_null",
    "Default Group",
    "PreviewPodcastEpisodeDescription",
    "",
    { PreviewPodcastEpisodeDescription() },
    null,
    false
)
