package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode

import K5.b_2

/**
 * Single preview entry without a provider, so no index is appended to the id, unlike the
 * provider-driven lists.
 */
val nldpgmediamcdpgamaliadestinationpodcastuifeaturecommonepisodeDefaultGroupPreviewPodcastEpisodeProgressBar = b_2(
        "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode_null_DefaultGroup_PreviewPodcastEpisodeProgressBar_0_null",
        "Default Group",
        "PreviewPodcastEpisodeProgressBar",
        "",
        { PreviewPodcastEpisodeProgressBar() }
    )
