/*
 * Registers the podcast episode page toolbar preview as one Showkase browser entry, built the same
 * way as the content preview.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.episode

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * This key differs from the content preview's only by preview name, which keeps the two entries
 * apart; the composable drawn comes from this file's own lambda_1.
 */
val nldpgmediamcdpgamaliadestinationpodcastuifeatureepisodeDefaultGroupPreviewPodcastEpisodePageToolbar: ShowkaseBrowserComponent = ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.episode_null_DefaultGroup_PreviewPodcastEpisodePageToolbar_0_null", "Default Group", "PreviewPodcastEpisodePageToolbar", "", `ComposableSingletons$NldpgmediamcdpgamaliadestinationpodcastuifeatureepisodeDefaultGroupPreviewPodcastEpisodePageToolbarKt`.lambda_1, isDefaultStyle = false)
