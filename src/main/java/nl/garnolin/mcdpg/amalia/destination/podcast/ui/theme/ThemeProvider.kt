/*
 * Turns a theme type and brand inputs into a complete ThemeData. It picks a light or dark palette,
 * passes the live badge colours straight through, and gives the body text style its colour from
 * that palette.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

/**
 * Builds the podcast theme for a theme type; a missing brand colour or font falls back to the
 * palette's own.
 */
object ThemeProvider {
    fun createThemeData(
        themeType: MCDPGPodcastDestinationThemeType,
        liveBadge: Color,
        liveBadgeText: Color,
        primaryColor: Color? = null,
        bodyFont: FontFamily? = null,
    ): ThemeData {
        // Every theme type other than Dark yields the light palette.
        val isDark = themeType == MCDPGPodcastDestinationThemeType.Dark
        val background = if (isDark) Color(0xFF121212) else Color.White
        val content = if (isDark) Color.White else Color(0xFF121212)
        // Primary buttons invert the palette: the content colour becomes their container unless a
        // brand colour is given, and the background colour becomes their text.
        val colors = PodcastDestinationColors(
            isDark = isDark,
            background = background,
            surface = if (isDark) Color(0xFF1E1E1E) else Color(0xFFF2F2F2),
            titleText = content,
            bodyText = content.copy(alpha = 0.8f),
            detailHeaderContent = Color.White,
            albumArtFade = Color.Black.copy(alpha = 0.6f),
            primaryButtonContainer = primaryColor ?: content,
            primaryButtonContent = background,
            liveBadge = liveBadge,
            liveBadgeText = liveBadgeText,
        )
        // largeBody reuses bodyText, so in dark mode the text is white at 80% alpha.
        val typography = PodcastDestinationTypography(
            largeBody = TextStyle(fontFamily = bodyFont ?: FontFamily.Default, fontSize = 16.sp, color = colors.bodyText),
        )
        return ThemeData(colors, typography)
    }
}
