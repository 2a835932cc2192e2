/*
 * A Material3 button in the podcast theme's primary colours, for the hero's navigation slot.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.hero.button

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.LocalPodcastDestinationTheme

/**
 * The main button of a podcast hero, in the theme's primary button colours.
 */
@Composable
internal fun PodcastHeroPrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalPodcastDestinationTheme.current.colors
    // Container and content colours come from the current podcast theme; all other button defaults
    // stay as Material sets them.
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(colors.primaryButtonContainer, colors.primaryButtonContent),
    ) { Text(text) }
}
