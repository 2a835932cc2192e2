/*
 * Holds the embed's colours and text styles, grouped into nested Colors and Typography data
 * classes.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class ArticleAudioEmbedTheme(val colors: Colors, val typography: Typography) {
    data class Colors(
        val background: Color,
        val onBackground: Color,
        val buttonBackground: Color,
        val buttonForeground: Color,
        val divider: Color,
        val progress: Color
    )

    /**
     * Only two text styles exist, small and large.
     */
    data class Typography(val small: TextStyle, val large: TextStyle)
}
