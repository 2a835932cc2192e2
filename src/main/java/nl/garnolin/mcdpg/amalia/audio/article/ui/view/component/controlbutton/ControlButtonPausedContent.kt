/*
 * Builds the idle-state button label: a play icon followed by a localised start text. Both are
 * tinted with the theme's button foreground, so they read as one unit on the button background.
 * Icon and text sit in a row, centred vertically and separated by a 5 dp gap. The icon uses the
 * same shared size as the other button states.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.controlbutton

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.audio.article.ui.R
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.preview.PreviewRoot
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.theme.LocalArticleAudioEmbedTheme
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString

@Composable
@Suppress("UndocumentedPublicFunction")
public fun ControlButtonPausedContent() {
    val colorTheme = LocalArticleAudioEmbedTheme.current.colors
    val typographyTheme = LocalArticleAudioEmbedTheme.current.typography

    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description because the text next to it already names the
        // action. The tint filter recolours the drawable to match the text.
        Image(
            painterResource(R.drawable.mcdpg_ic_article_audio_play),
            contentDescription = null,
            modifier = Modifier.size(ControlButtonValue.iconSize),
            colorFilter = ColorFilter.tint(colorTheme.buttonForeground)
        )
        Spacer(modifier = Modifier.width(5.dp))
        Text(
            text = provideString(StringKey.Media.Audio.Embed.Article.Start),
            color = colorTheme.buttonForeground,
            style = typographyTheme.large
        )
    }
}

@Composable
public fun PreviewControlButtonPausedContent() {
    PreviewRoot {
        ControlButtonPausedContent()
    }
}
