/*
 * Registers one preview in the Showkase browser, describing the podcast episode page content
 * preview so the browser can list it under "Default Group" and draw it.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.episode

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Arguments are key, group, name, empty description and the lambda_1 composable to draw; the key
 * joins package, group and preview name, and isDefaultStyle = false keeps it out of default
 * styles.
 */
val nldpgmediamcdpgamaliadestinationpodcastuifeatureepisodeDefaultGroupPreviewPodcastEpisodePageContent: ShowkaseBrowserComponent = ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.episode_null_DefaultGroup_PreviewPodcastEpisodePageContent_0_null", "Default Group", "PreviewPodcastEpisodePageContent", "", `ComposableSingletons$NldpgmediamcdpgamaliadestinationpodcastuifeatureepisodeDefaultGroupPreviewPodcastEpisodePageContentKt`.lambda_1, isDefaultStyle = false)
