package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode

import K5.b_2

/**
 * Single preview entry with no parameters; the lambda defers calling the preview until the entry
 * is rendered.
 */
val nldpgmediamcdpgamaliadestinationpodcastuifeaturecommonepisodeDefaultGroupPreviewPodcastEpisodeLabelPremium = b_2(
        "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode_null_DefaultGroup_PreviewPodcastEpisodeLabelPremium_0_null",
        "Default Group",
        "PreviewPodcastEpisodeLabelPremium",
        "",
        { PreviewPodcastEpisodeLabelPremium() }
    )
