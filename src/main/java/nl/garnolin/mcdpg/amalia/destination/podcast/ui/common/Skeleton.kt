/*
 * Theme-aware wrapper around the shared skeleton modifier.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.common

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.common.compose.skeleton.skeleton
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.LocalPodcastDestinationTheme

/**
 * While [showAsSkeleton], covers the content with the pulsing placeholder in the podcast theme's
 * colours.
 */
fun Modifier.skeleton(showAsSkeleton: Boolean): Modifier = composed {
    // composed reads the theme's composition local where the modifier is used, so each call site
    // gets the current theme colours.
    val colors = LocalPodcastDestinationTheme.current.colors
    // Corners are rounded to 4dp, and surface and background are the two placeholder colours. A
    // false flag is passed on unchanged.
    skeleton(RoundedCornerShape(4.dp), colors.surface, colors.background, showAsSkeleton)
}
