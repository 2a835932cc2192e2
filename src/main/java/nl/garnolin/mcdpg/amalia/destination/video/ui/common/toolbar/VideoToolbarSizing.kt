/*
 * Holds the fixed 56 dp height for video toolbars.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object VideoToolbarSizing {
    val height: Dp = 56.dp
}
