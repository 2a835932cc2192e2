/*
 * Shows a toolbar whose title slot holds an optional image, passing colour, icon tint and back
 * handling straight to Toolbar. The preview renders it with a sample drawable and back disabled.
 */
package nl.garnolin.mcdpg.amalia.destination.common.ui.component.toolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.destination.common.ui.R

@Composable
internal fun ImageToolbar(
    color: Color,
    image: Painter?,
    iconTint: Color,
    onBackEnabled: Boolean = true,
    onBack: () -> Unit
) {
    Toolbar(
        color = color,
        iconTint = iconTint,
        onBackEnabled = onBackEnabled,
        onBack = onBack,
        titleContent = {
            if (image != null) {
                // Reached only for a non-null painter, so a null image leaves the title slot
                // empty. With no content description, accessibility services skip the image, and
                // its height is capped at 45 dp.
                Image(
                    image,
                    contentDescription = null,
                    modifier = Modifier.heightIn(max = 45.dp)
                )
            }
        }
    )
}

@Preview
@Composable
internal fun PreviewImageToolbar() {
    // Back is turned off here, so the preview shows that setup.
    ImageToolbar(
        color = Color.g(),
        image = painterResource(R.drawable.googleg_disabled_color_18),
        iconTint = Color.j(),
        onBackEnabled = false,
        onBack = {}
    )
}
