/*
 * Exposes the embed theme through composition; reads with no provider above fall back to the light
 * preview theme.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view.theme

import androidx.compose.runtime.staticCompositionLocalOf
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.preview.PreviewThemeProvider

internal val LocalArticleAudioEmbedTheme = staticCompositionLocalOf<ArticleAudioEmbedTheme> {
    PreviewThemeProvider.create()
}
