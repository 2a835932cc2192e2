/*
 * Wraps content in the Amalia theme and provides video colors and typography through composition
 * locals. The brand secondary pair becomes the video primary colors, and body1 is the base for
 * video typography.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import nl.garnolin.mcdpg.amalia.theme.compose.AmaliaThemeProvider
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaTypography

@Composable
public fun VideoThemeProvider(content: @Composable () -> Unit) {
    AmaliaThemeProvider {
        // The Amalia locals are read inside AmaliaThemeProvider, where they hold its values.
        val amaliaColors = LocalAmaliaColors.current
        val amaliaTypography = LocalAmaliaTypography.current
        val videoColors =
            VideoColors.create(amaliaColors.brandSecondary, amaliaColors.onBrandSecondary)
        val videoTypography = VideoTypography.create(amaliaTypography.body1)
        CompositionLocalProvider(LocalVideoColors provides videoColors, LocalVideoTypography provides videoTypography) {
            content()
        }
    }
}
