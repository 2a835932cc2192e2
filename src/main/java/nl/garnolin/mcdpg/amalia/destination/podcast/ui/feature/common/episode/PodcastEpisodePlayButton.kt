/*
 * Draws a round, theme-colored play button that forwards taps to the caller. Its preview is
 * repeated once for each theme type from ThemePreviewProvider, and each run is wrapped in a
 * preview root for that theme.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewRoot
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.ThemePreviewProvider
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.LocalPodcastDestinationTheme
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.MCDPGPodcastDestinationThemeType

/**
 * The caller's modifier comes first and the fixed height is added after it, so any height the
 * caller sets is followed by the 38dp height.
 */
@Composable
internal fun PodcastEpisodePlayButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = LocalPodcastDestinationTheme.current.colors
    // The material3 Surface overload with onClick makes the whole circular container clickable,
    // not just the icon.
    Surface(
        onClick = onClick,
        modifier = modifier.height(38.dp),
        shape = CircleShape,
        color = colors.primaryButtonContainer,
        contentColor = colors.primaryButtonContent
    ) {
        Icon(
            imageVector = Icons.Filled.PlayArrow,
            contentDescription = null
        )
    }
}

/**
 * Compose tooling renders this preview once for each value the provider yields, passing that value
 * as themeType.
 */
@Composable
@Preview
internal fun PreviewPodcastEpisodePlayButton(
    @PreviewParameter(ThemePreviewProvider::class) themeType: MCDPGPodcastDestinationThemeType
) {
    PodcastDestinationPreviewRoot(
        themeType = themeType,
    ) {
        PodcastEpisodePlayButton(
            onClick = {},
        )
    }
}
