/*
 * Lists the premium label preview in the Showkase browser as one entry under "Default Group".
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The description argument is empty, so the browser shows only the group and the preview name for
 * this entry.
 */
val nldpgmediamcdpgamaliadestinationpodcastuifeaturecommonepisodeDefaultGroupPreviewPodcastEpisodeLabelPremium = ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode_null_DefaultGroup_PreviewPodcastEpisodeLabelPremium_0_null",
        "Default Group",
        "PreviewPodcastEpisodeLabelPremium",
        "",
        { PreviewPodcastEpisodeLabelPremium() }
    )
