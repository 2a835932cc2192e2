/*
 * Supplies a fixed theme for previews and for the default of the theme composition local.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view.preview

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.theme.ArticleAudioEmbedTheme
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.theme.provider.ArticleAudioEmbedThemeProvider

internal object PreviewThemeProvider {

    /**
     * Delegates to ArticleAudioEmbedThemeProvider with two fixed ARGB colours and the default font
     * family, so only the dark flag varies.
     */
    fun create(isDarkTheme: Boolean = false): ArticleAudioEmbedTheme =
        ArticleAudioEmbedThemeProvider.create(
            isDarkTheme,
            Color(0xFFD10A10),
            Color(0xFFFFFFFF),
            FontFamily.Default
        )
}
