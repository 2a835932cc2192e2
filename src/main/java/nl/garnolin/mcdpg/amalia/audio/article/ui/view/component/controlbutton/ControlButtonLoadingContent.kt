/*
 * Shows a spinner in the button's foreground colour. It uses the shared icon size, so it takes up
 * the same box as the play and pause icons.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.controlbutton

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.preview.PreviewRoot
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.theme.LocalArticleAudioEmbedTheme

@Composable
@Suppress("UndocumentedPublicFunction")
public fun ControlButtonLoadingContent() {
    val iconTint = LocalArticleAudioEmbedTheme.current.colors.buttonForeground
    // No progress value is passed, so the ring spins indefinitely rather than showing a fraction.
    // The 2 dp stroke keeps it thin at icon size.
    CircularProgressIndicator(
        modifier = Modifier.size(ControlButtonValue.iconSize),
        color = iconTint,
        strokeWidth = 2.dp,
    )
}

@Composable
public fun PreviewControlButtonLoadingContent() {
    PreviewRoot {
        ControlButtonLoadingContent()
    }
}
