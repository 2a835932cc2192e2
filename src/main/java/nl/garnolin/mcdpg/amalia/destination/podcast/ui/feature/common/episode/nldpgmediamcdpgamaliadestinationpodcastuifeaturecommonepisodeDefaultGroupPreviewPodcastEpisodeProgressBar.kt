/*
 * Adds the progress bar preview to the Showkase browser as a single default-group entry.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * This is one value rather than a list, because the preview takes no parameter, so no index is
 * appended to the key.
 */
val nldpgmediamcdpgamaliadestinationpodcastuifeaturecommonepisodeDefaultGroupPreviewPodcastEpisodeProgressBar = ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode_null_DefaultGroup_PreviewPodcastEpisodeProgressBar_0_null",
        "Default Group",
        "PreviewPodcastEpisodeProgressBar",
        "",
        { PreviewPodcastEpisodeProgressBar() }
    )
