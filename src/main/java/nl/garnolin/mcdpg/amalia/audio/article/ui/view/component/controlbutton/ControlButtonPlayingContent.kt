/*
 * Shows only a pause icon while audio plays. It is tinted with the theme's button foreground and
 * uses the shared icon size, so it lines up with the play icon and spinner used in the other
 * states.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.controlbutton

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import nl.garnolin.mcdpg.amalia.audio.article.ui.R
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.preview.PreviewRoot
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.theme.LocalArticleAudioEmbedTheme

@Composable
@Suppress("UndocumentedPublicFunction")
public fun ControlButtonPlayingContent() {
    val iconTint = LocalArticleAudioEmbedTheme.current.colors.buttonForeground
    // Unlike the paused state there is no label, so only this icon is centred inside the button.
    Image(
        painter = painterResource(id = R.drawable.mcdpg_ic_article_audio_pause),
        contentDescription = null,
        modifier = Modifier.size(ControlButtonValue.iconSize),
        colorFilter = ColorFilter.tint(iconTint)
    )
}

@Composable
public fun PreviewControlButtonPlayingContent() {
    PreviewRoot {
        ControlButtonPlayingContent()
    }
}
