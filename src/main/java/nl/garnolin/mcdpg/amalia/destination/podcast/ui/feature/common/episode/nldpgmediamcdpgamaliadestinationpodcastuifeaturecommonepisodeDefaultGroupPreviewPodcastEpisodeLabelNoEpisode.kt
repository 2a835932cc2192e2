/*
 * Exposes the no-episode label preview to the Showkase browser as one entry in the default group.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key ends in "_null" with no index suffix, since this preview takes no parameter provider and
 * yields exactly one entry.
 */
val nldpgmediamcdpgamaliadestinationpodcastuifeaturecommonepisodeDefaultGroupPreviewPodcastEpisodeLabelNoEpisode = ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode_null_DefaultGroup_PreviewPodcastEpisodeLabelNoEpisode_0_null",
        "Default Group",
        "PreviewPodcastEpisodeLabelNoEpisode",
        "",
        { PreviewPodcastEpisodeLabelNoEpisode() }
    )
