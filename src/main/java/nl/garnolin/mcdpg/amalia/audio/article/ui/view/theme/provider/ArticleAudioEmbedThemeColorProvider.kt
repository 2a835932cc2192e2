/*
 * Builds the embed's color set for dark or light mode. The two button colors pass through from the
 * caller unchanged, while background, text, divider and progress colors are fixed for each mode.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view.theme.provider

import androidx.compose.ui.graphics.Color
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.theme.ArticleAudioEmbedTheme
import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors

internal object ArticleAudioEmbedThemeColorProvider {

    private fun createDarkColors(buttonBackground: Color, buttonForeground: Color) =
        ArticleAudioEmbedTheme.Colors(
            background = Color(0xFF232426),
            onBackground = Color(0xFFFFFFFF),
            buttonBackground = buttonBackground,
            buttonForeground = buttonForeground,
            divider = Color(0xFF3A3B3D),
            progress = AmaliaColors.white
        )

    /**
     * Light mode's divider has the same value as dark mode's onBackground.
     */
    private fun createLightColors(buttonBackground: Color, buttonForeground: Color) =
        ArticleAudioEmbedTheme.Colors(
            background = Color(0xFFF5F5F5),
            onBackground = Color(0xFF666666),
            buttonBackground = buttonBackground,
            buttonForeground = buttonForeground,
            divider = Color(0xFFFFFFFF),
            progress = AmaliaColors.grayExtraDark
        )

    /**
     * Only true selects dark; for example, create(false, a, b) gives the light colors with
     * buttonBackground a and buttonForeground b.
     */
    fun create(isDark: Boolean, buttonBackground: Color, buttonForeground: Color) =
        when (isDark) {
            true -> createDarkColors(buttonBackground, buttonForeground)
            else -> createLightColors(buttonBackground, buttonForeground)
        }
}
