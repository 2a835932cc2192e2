/*
 * Holds one preview composable lambda as a static field for the episode page's preview entry.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.episode

import androidx.compose.runtime.Composable

/**
 * The preview lambda the episode page's preview entry refers to.
 */
internal object `ComposableSingletons$NldpgmediamcdpgamaliadestinationpodcastuifeatureepisodeDefaultGroupPreviewPodcastEpisodePageContentKt` {
    @JvmField
    val lambda_1: @Composable () -> Unit = { PreviewPodcastEpisodePageContent() }
}
