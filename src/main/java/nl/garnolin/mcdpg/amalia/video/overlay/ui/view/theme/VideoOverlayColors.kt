/*
 * Defines the overlay's color palette and two factories that take primary and onPrimary from the
 * caller and fill every other role from fixed AmaliaColors values. One factory serves dark
 * backgrounds and one serves light. The palette reaches composables through
 * LocalVideoOverlayColors, which has no default value.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui.view.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors

data class VideoOverlayColors(
    val primary: Color,
    val onPrimary: Color,
    val background: Color,
    val onBackground: Color,
    val dragHandle: Color,
    val divider: Color,
    val skeletonBackground: Color,
    val skeletonHighlight: Color,
    val text: Color
) {

    companion object {

        /**
         * In the dark palette, the skeleton highlight equals the background, and the drag handle
         * is white at half opacity.
         */
        fun dark(
            primary: Color,
            onPrimary: Color
        ): VideoOverlayColors = VideoOverlayColors(
            primary = primary,
            onPrimary = onPrimary,
            background = AmaliaColors.blackPearl,
            onBackground = AmaliaColors.white,
            dragHandle = AmaliaColors.white.copy(alpha = 0.5f),
            divider = AmaliaColors.grayLight,
            skeletonBackground = AmaliaColors.blackRussian,
            skeletonHighlight = AmaliaColors.blackPearl,
            text = AmaliaColors.white
        )

        /**
         * The divider matches the dark palette, while the text uses nero rather than the black
         * chosen for onBackground.
         */
        fun light(
            primary: Color,
            onPrimary: Color
        ): VideoOverlayColors = VideoOverlayColors(
            primary = primary,
            onPrimary = onPrimary,
            background = AmaliaColors.white,
            onBackground = AmaliaColors.black,
            dragHandle = AmaliaColors.grayDark,
            divider = AmaliaColors.grayLight,
            skeletonBackground = AmaliaColors.wildSand,
            skeletonHighlight = AmaliaColors.white,
            text = AmaliaColors.nero
        )
    }
}

/**
 * Reading this local without a provider above it throws an IllegalStateException through error().
 * Because it is static, changing the provided value recomposes the whole subtree under the
 * provider.
 */
internal val LocalVideoOverlayColors =
    staticCompositionLocalOf<VideoOverlayColors> { error("LocalVideoOverlayColors not provided") }
