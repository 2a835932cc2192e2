/*
 * Draws the retry icon for a control button. It is tinted with the embed theme's button foreground
 * colour and sized by the shared ControlButtonValue.iconSize. A preview wraps it in PreviewRoot.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.controlbutton

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.audio.article.ui.R
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.preview.PreviewRoot
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.theme.LocalArticleAudioEmbedTheme
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString

/**
 *  Button retry content of the requested audio link.
 */
@Composable
fun ControlButtonRetryContent() {
    // The colours are read from the theme composition local, so a theme change recomposes the icon
    // with the new tint.
    val colors = LocalArticleAudioEmbedTheme.current.colors
    // The content description comes from the shared Reload string key, so screen readers announce
    // a reload action rather than ignoring the image.
    Image(
        painter = painterResource(id = R.drawable.mcdpg_ic_article_audio_retry),
        contentDescription = provideString(StringKey.Common.ContentDescription.Reload),
        modifier = Modifier.size(ControlButtonValue.iconSize),
        colorFilter = ColorFilter.tint(colors.buttonForeground)
    )
}

@Composable
fun PreviewControlButtonRetryContent() {
    PreviewRoot { ControlButtonRetryContent() }
}
