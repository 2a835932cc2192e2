/*
 * Draws a full-width row for the article audio embed, filled with the theme's background colour
 * and clipped to 5 dp rounded corners, with its children centred vertically. The caller's content
 * runs in RowScope, so children can use row modifiers such as weight. The colours are read from
 * LocalArticleAudioEmbedTheme during composition.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.preview.PreviewRoot
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.theme.LocalArticleAudioEmbedTheme

@Composable
internal fun Background(
    content: @Composable RowScope.() -> Unit
) {

    val colors = LocalArticleAudioEmbedTheme.current.colors

    // IntrinsicSize.Min sets the row's height to the tallest child's minimum intrinsic height.
    // Children that fill the maximum height then stretch to that height rather than to all the
    // available space.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(colors.background, RoundedCornerShape(5.dp)),
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

@ComponentPreview
@Composable
internal fun PreviewBackground() {
    // The preview places one line of text inside Background, within PreviewRoot.
    PreviewRoot {
        Background {
            Text("Test")
        }
    }
}
