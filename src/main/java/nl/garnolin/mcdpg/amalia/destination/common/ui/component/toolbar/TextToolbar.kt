/*
 * Shows a toolbar titled by plain text: TextToolbar hands its colors, back-button flag and
 * callback unchanged to Toolbar and fills the title slot with a styled Text.
 */
package nl.garnolin.mcdpg.amalia.destination.common.ui.component.toolbar

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

@Composable
internal fun PreviewTextToolbar() {
    // The preview omits onBackEnabled and textStyle, so the defaults apply.
    TextToolbar(
        color = Color.g(),
        text = "Title",
        iconTint = Color.j(),
        onBack = {},
    )
}

@Composable
fun TextToolbar(
    color: Color,
    text: String,
    iconTint: Color,
    onBackEnabled: Boolean = true,
    textStyle: TextStyle = MaterialTheme.typography.h(),
    onBack: () -> Unit
) {
    Toolbar(
        color = color,
        iconTint = iconTint,
        onBackEnabled = onBackEnabled,
        onBack = onBack,
        titleContent = { Text(text, style = textStyle) }
    )
}
