/*
 * Builds ThemeData from a dark-mode flag plus optional fonts and brand colors. Colors are created
 * first by picking the dark or light palette with the brand colors filled in. Typography is then
 * created from the chosen fonts and those colors. Missing fonts fall back to Roboto, and missing
 * brand colors fall back to AmaliaColors.nero.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors
import nl.garnolin.mcdpg.amalia.common.compose.font.FontRoboto
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.colors.DarkColors
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.colors.LightColors
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.colors.VideoDestinationColors
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.typography.VideoDestinationTypography
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.typography.VideoDestinationTypographyProvider

object ThemeProvider {
    /**
     * Title and body defaults are the same family, so passing only one font still leaves the other
     * as Roboto.
     */
    private val defaultTitleFont: FontFamily = FontRoboto.fontFamily
    private val defaultBodyFont: FontFamily = FontRoboto.fontFamily

    private fun createVideoDestinationColors(
        isDarkTheme: Boolean,
        primaryBrandColor: Color?,
        secondaryBrandColor: Color?
    ): VideoDestinationColors {
        // Both brand slots share one fallback, so with no arguments primary and secondary are
        // identical; a red primary with a null secondary gives red and nero.
        val accentVariant = primaryBrandColor ?: AmaliaColors.nero
        val secondary = secondaryBrandColor ?: AmaliaColors.nero
        // Only the brand colors are set; all other colors use the palette defaults
        return if (isDarkTheme) {
            DarkColors(accentVariant, secondary)
        } else {
            LightColors(accentVariant, secondary)
        }
    }

    fun createThemeData(
        isDarkTheme: Boolean,
        titleFont: FontFamily? = null,
        bodyFont: FontFamily? = null,
        primaryBrandColor: Color? = null,
        secondaryBrandColor: Color? = null
    ): ThemeData {
        val colors: VideoDestinationColors = createVideoDestinationColors(
            isDarkTheme = isDarkTheme,
            primaryBrandColor = primaryBrandColor,
            secondaryBrandColor = secondaryBrandColor
        )
        // Typography receives the colors built above, so the colors must be created before this
        // call.
        val typography: VideoDestinationTypography = VideoDestinationTypographyProvider.create(
            titleFontFamily = titleFont ?: defaultTitleFont,
            bodyFontFamily = bodyFont ?: defaultBodyFont,
            colors = colors
        )
        return ThemeData(colors, typography)
    }
}
