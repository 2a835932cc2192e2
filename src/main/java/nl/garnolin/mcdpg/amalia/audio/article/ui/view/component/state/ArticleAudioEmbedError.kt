/*
 * Renders the embed's error state as a headphone icon, a localized error message and a button that
 * passes its click to onRetryClick so the caller can load again. Colors and text style come from
 * the composition-local embed theme, so they follow whichever theme is provided above this
 * composable.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.state

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.assets.MCDPGAmaliaAssets
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.Background
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.HeadphoneIcon
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.controlbutton.ControlButton
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.preview.PreviewRoot
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.theme.LocalArticleAudioEmbedTheme
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString

/**
 * Displays an error message and a retry button for the article audio embed.
 *
 * @param onRetryClick callback invoked when the retry button is clicked
 */
@Composable
internal fun ArticleAudioEmbedError(onRetryClick: () -> Unit) {
    val colors = LocalArticleAudioEmbedTheme.current.colors
    val typography = LocalArticleAudioEmbedTheme.current.typography

    Background {
        HeadphoneIcon()
        // Fixed 15 dp gaps on both sides keep the message apart from the icon and the button.
        Spacer(Modifier.width(15.dp))
        // Weight 1 gives the message all the space that the icon, gaps and button leave, so the
        // button keeps its place however long the translation is.
        Text(
            text = provideString(StringKey.Media.Audio.Embed.Article.Error),
            modifier = Modifier.weight(1f),
            color = colors.onBackground,
            style = typography.small,
        )
        Spacer(Modifier.width(15.dp))
        ControlButton(
            onClick = onRetryClick,
            content = {
                Icon(
                    painterResource(MCDPGAmaliaAssets.Icons.Fetched),
                    contentDescription = null,
                )
            },
        )
    }
}

@Composable
fun PreviewArticleAudioEmbedError() = PreviewRoot {
    ArticleAudioEmbedError(onRetryClick = { /* No-op */ })
}
