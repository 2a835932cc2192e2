/*
 * Shows an episode's description as themed body text, cut off after two lines, and reports taps to
 * the caller. The preview renders it with a fixed sample episode inside the podcast preview root.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.common.compose.modifier.conditional
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.common.AmaliaPodcastDestinationEpisode
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.ellipsis.PodcastDestinationEllipsisedText
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewRoot
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.LocalPodcastDestinationTheme

/**
 * Typography and colors come from the podcast destination theme composition local, so this must be
 * called inside a composition that provides it.
 */
@Composable
internal fun PodcastEpisodeDescription(
    podcastEpisode: AmaliaPodcastDestinationEpisode,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val typography = LocalPodcastDestinationTheme.current.typography
    val colors = LocalPodcastDestinationTheme.current.colors
    val description = podcastEpisode.description
    // A null description still renders, as empty text, instead of skipping the composable.
    val text = description.orEmpty()
    // Text longer than two lines is handed to the ellipsising composable, which decides where to
    // truncate.
    PodcastDestinationEllipsisedText(
        text = text,
        maxLines = 2,
        style = typography.largeBody.copy(
            color = colors.bodyText
        ),
        preventClipping = true,
        modifier = modifier.conditional(description != null) {
            clickable(onClick = onClick)
        }
    )
}

@Composable
@Preview
internal fun PreviewPodcastEpisodeDescription() {
    PodcastDestinationPreviewRoot {
        PodcastEpisodeDescription(
            podcastEpisode = PreviewConstants.podcastEpisode,
            onClick = {},
            modifier = Modifier
                .padding(5.dp)
        )
    }
}
