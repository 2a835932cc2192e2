/*
 * Draws a divider one hairline thick in the theme's tertiary colour, applying only the modifier
 * the caller passes in.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.Divider
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors
import androidx.compose.ui.unit.Dp

@Composable
fun VideoDivider(modifier: Modifier = Modifier) {
    val colors = LocalAmaliaColors.current

    Divider(modifier = modifier, thickness = Dp.Hairline, color = colors.tertiary)
}
