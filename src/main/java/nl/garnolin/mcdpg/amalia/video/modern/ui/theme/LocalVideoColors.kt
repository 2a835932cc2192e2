@file:JvmName("VideoColorsKt")

package nl.garnolin.mcdpg.amalia.video.modern.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Composition local for accessing the current [VideoColors] instance.
 */
internal val LocalVideoColors =
    staticCompositionLocalOf<VideoColors> {
        // A static local with no default: reading it outside VideoThemeProvider throws instead of
        // falling back to a default palette.
        error(
            "VideoColors not provided"
        )
    }
