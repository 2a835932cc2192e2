/*
 * Combines mode-dependent colors from the color provider with typography built from the given font
 * family into one ArticleAudioEmbedTheme, the type of value that Theme provides to its content.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view.theme.provider

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.theme.ArticleAudioEmbedTheme

internal object ArticleAudioEmbedThemeProvider {

    fun create(isDark: Boolean, buttonBackground: Color, buttonForeground: Color, fontFamily: FontFamily) =
        ArticleAudioEmbedTheme(
            colors = ArticleAudioEmbedThemeColorProvider.create(isDark, buttonBackground, buttonForeground),
            typography = ArticleAudioEmbedThemeTypographyProvider.create(fontFamily)
        )
}
