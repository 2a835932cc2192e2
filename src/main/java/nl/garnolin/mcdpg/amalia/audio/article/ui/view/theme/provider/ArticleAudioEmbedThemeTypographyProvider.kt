/*
 * Builds the article embed theme's typography from a font family the caller supplies, so the embed
 * follows the host app's font.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view.theme.provider

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.theme.ArticleAudioEmbedTheme

/**
 * The two styles differ only in size, 12 sp and 16 sp; nothing else of TextStyle is set here.
 */
internal object ArticleAudioEmbedThemeTypographyProvider {

    /**
     * Both text styles use the host's font family; small for durations and error text.
     */
    fun create(fontFamily: FontFamily) =
        ArticleAudioEmbedTheme.Typography(
            small = TextStyle(fontFamily = fontFamily, fontSize = 12.sp),
            large = TextStyle(fontFamily = fontFamily, fontSize = 16.sp),
        )
}
