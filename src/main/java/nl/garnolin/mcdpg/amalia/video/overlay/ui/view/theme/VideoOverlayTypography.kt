/*
 * Defines the overlay's four text styles and the composition local that carries them. create
 * builds every style from two font families, and VideoOverlayTheme supplies the result through
 * LocalVideoOverlayTypography.
 */
@file:JvmName("VideoOverlayTypographyKt")

package nl.garnolin.mcdpg.amalia.video.overlay.ui.view.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Immutable
data class VideoOverlayTypography(
    val videoDate: TextStyle,
    val videoTitle: TextStyle,
    val recommendationTitle: TextStyle,
    val recommendationDuration: TextStyle,
) {
    companion object {
        /**
         * The date uses the secondary font at normal weight; the title, recommendation title and
         * duration use the primary font in bold, shrinking from 26 to 18 to 12 sp.
         */
        fun create(
            primaryFont: FontFamily,
            secondaryFont: FontFamily,
        ) = VideoOverlayTypography(
            videoDate =
                TextStyle(
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = secondaryFont,
                ),
            videoTitle =
                TextStyle(
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = primaryFont,
                ),
            recommendationTitle =
                TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = primaryFont,
                ),
            recommendationDuration =
                TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = primaryFont,
                ),
        )
    }
}

/**
 * As a static local, replacing the provided value recomposes everything under the provider, not
 * just the readers, which suits a value set once per theme.
 */
val LocalVideoOverlayTypography =
    staticCompositionLocalOf<VideoOverlayTypography> {
        // Reading this outside VideoOverlayTheme throws IllegalStateException instead of falling
        // back to default styles.
        error("VideoOverlayTypography is not provided")
    }
