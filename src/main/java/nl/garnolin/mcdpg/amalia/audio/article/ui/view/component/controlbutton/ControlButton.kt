/*
 * Draws a full-width, rounded, themed tap target and centres whatever content it is given. The
 * content composables in this package (play label, pause icon, spinner) are meant to be swapped
 * into it. Colours come from the article audio embed theme local, so an ancestor must provide it,
 * as the preview does through PreviewRoot.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.controlbutton

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.preview.PreviewRoot
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.theme.LocalArticleAudioEmbedTheme

@Composable
@Suppress("UndocumentedPublicProperty")
public fun ControlButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val colors = LocalArticleAudioEmbedTheme.current.colors
    // Background comes before padding, so the rounded fill covers the 20/10 dp inset and only the
    // content is pushed inward. The 48 dp minimums likewise include that padding.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .widthIn(min = 48.dp)
            .clickable { onClick() }
            .background(
                color = colors.buttonBackground,
                shape = RoundedCornerShape(5.dp)
            )
            .padding(
                horizontal = 20.dp,
                vertical = 10.dp,
            ),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

@Composable
public fun PreviewControlButton() {
    PreviewRoot {
        ControlButton(onClick = {}) {
            ControlButtonPausedContent()
        }
    }
}
