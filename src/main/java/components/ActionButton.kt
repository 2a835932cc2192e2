/*
 * Offers a call-to-action button in two colour schemes and two heights, built on a Material 3
 * button with a plain text label.
 */
package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Each entry pairs the container colour with the colour of the text drawn on it.
 */
enum class ButtonStyle(val container: Color, val content: Color) {
    Primary(Color(0xFFC8102E), Color.White),
    Secondary(Color(0xFFE0E0E0), Color(0xFF292929)),
}

enum class ButtonSize(val minHeight: Int) { Medium(40), Large(52) }

/** The design system's call-to-action button. */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    text: String,
    style: ButtonStyle,
    fullWidth: Boolean = false,
    size: ButtonSize = ButtonSize.Medium,
    onClick: () -> Unit,
) {
    // fullWidth stretches the caller's modifier. The size sets only a minimum height, so Large is
    // at least 52 dp.
    Button(
        onClick = onClick,
        modifier = (if (fullWidth) modifier.fillMaxWidth() else modifier).heightIn(min = size.minHeight.dp),
        colors = ButtonDefaults.buttonColors(containerColor = style.container, contentColor = style.content),
    ) { Text(text) }
}
