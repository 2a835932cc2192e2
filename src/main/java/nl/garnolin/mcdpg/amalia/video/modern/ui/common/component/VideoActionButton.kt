/*
 * Builds the compact action button used in the video UI: a Material3 button fixed at 30dp high,
 * with 10dp side padding, 5dp rounded corners and colors taken from the video theme. The caller's
 * content is placed in a centered row, and the theme's button text style is provided so plain Text
 * inside picks it up.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview.VideoPreview
import nl.garnolin.mcdpg.amalia.video.modern.ui.theme.LocalVideoColors
import nl.garnolin.mcdpg.amalia.video.modern.ui.theme.LocalVideoTypography

/**
 * Shows a sample button with a no-op click handler and a plain text label for the IDE preview.
 */
@Composable
@Preview
fun PreviewVideoActionButton() {
    VideoPreview {
        VideoActionButton(onClick = {}) {
            Text("Button")
        }
    }
}

@Composable
fun VideoActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // The content color is used twice, as the button's content color and as the text style color,
    // so icons and labels match.
    val colors = LocalVideoColors.current
    val typography = LocalVideoTypography.current
    Button(
        contentPadding = PaddingValues(horizontal = 10.dp),
        shape = RoundedCornerShape(5.dp),
        onClick = onClick,
        colors =
            ButtonDefaults.buttonColors(
                containerColor = colors.container,
                contentColor = colors.content,
            ),
        modifier = modifier.height(30.dp),
    ) {
        // Centers the children both ways and puts 5dp between them, for example between an icon
        // and a label.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
        ) {
            // Text in the content with no explicit style gets typography.button, with its color
            // overridden by colors.content.
            CompositionLocalProvider(
                LocalTextStyle provides typography.button.copy(color = colors.content),
            ) {
                content()
            }
        }
    }
}
