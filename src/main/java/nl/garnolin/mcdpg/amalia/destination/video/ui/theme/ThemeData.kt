/*
 * Pairs the destination's color set with a typography that ThemeProvider.createThemeData builds
 * from those same colors.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.theme

import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.colors.VideoDestinationColors
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.typography.VideoDestinationTypography

data class ThemeData(
    val colors: VideoDestinationColors,
    val typography: VideoDestinationTypography
)
