/*
 * Holds the shared fade color: black at 20 percent opacity.
 */
package nl.garnolin.mcdpg.amalia.common.compose.image

import androidx.compose.ui.graphics.Color

object BlurredImageDefaults {
    val fadeColor: Color = Color.Black.copy(alpha = 0.2f)
}
