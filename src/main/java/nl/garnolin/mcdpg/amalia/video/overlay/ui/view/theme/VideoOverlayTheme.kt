/*
 * Makes the given colors and typography available to all content composed inside it, through
 * LocalVideoOverlayColors and LocalVideoOverlayTypography.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui.view.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun VideoOverlayTheme(
    colors: VideoOverlayColors,
    typography: VideoOverlayTypography,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalVideoOverlayColors provides colors,
        LocalVideoOverlayTypography provides typography,
    ) {
        content()
    }
}
