/*
 * Registers the action bar preview as a single entry in the Showkase component browser, listed
 * under "Default Group".
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Arguments are the key, group, display name, an empty description and a lambda that composes the
 * preview only when the browser shows it.
 */
val nldpgmediamcdpgamaliadestinationpodcastuifeaturecommonepisodeDefaultGroupPreviewPodcastEpisodeActionBar = ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode_null_DefaultGroup_PreviewPodcastEpisodeActionBar_0_null",
        "Default Group",
        "PreviewPodcastEpisodeActionBar",
        "",
        { PreviewPodcastEpisodeActionBar() }
    )
