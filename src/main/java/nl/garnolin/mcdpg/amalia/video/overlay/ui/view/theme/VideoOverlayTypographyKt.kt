@file:JvmName("VideoOverlayTypographyKt")

package nl.garnolin.mcdpg.amalia.video.overlay.ui.view.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * No default is given, so a read outside VideoOverlayTheme throws rather than using fallback
 * styles.
 */
val LocalVideoOverlayTypography =
    staticCompositionLocalOf<VideoOverlayTypography> {
        error("VideoOverlayTypography is not provided")
    }
