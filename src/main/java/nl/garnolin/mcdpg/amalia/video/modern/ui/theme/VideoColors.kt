package nl.garnolin.mcdpg.amalia.video.modern.ui.theme

import androidx.compose.ui.graphics.Color
import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors
import nl.garnolin.mcdpg.amalia.common.compose.color.alpha50

/**
 * Holds all color parameters for the video UI.
 * It maps Amalia design system colors and provides a consistent theme structure.
 *
 * @property primary Primary color.
 * @property onPrimary Color for Content to be displayed on top of the primary color.
 * @property background Background color for video components and loading screens.
 * @property container Color for video component containers and their background.
 * @property content Color for the content within video components.
 * @property overlay Color for overlays on top of video components.
 * @property liveIndicator Color for live indicators and "Live" badges.
 */
internal data class VideoColors(
    val primary: Color,
    val onPrimary: Color,
    val background: Color,
    val container: Color,
    val content: Color,
    val overlay: Color,
    // Static/semantic colors
    val liveIndicator: Color
) {
    /**
     * Only primary and onPrimary come from the caller; every other color is fixed, so video UI
     * stays dark whatever the host theme.
     */
    companion object {
        /**
         * Creates a new instance of [VideoColors] from the given primary colors.
         * Video-specific colors are set to their static values.
         *
         * @return [VideoColors] instance populated with the color values.
         */
        fun create(primary: Color, onPrimary: Color): VideoColors =
            VideoColors(
                primary = primary,
                onPrimary = onPrimary,
                background = AmaliaColors.black,
                container = AmaliaColors.black.alpha50,
                content = AmaliaColors.white,
                overlay = AmaliaColors.black.alpha50,
                liveIndicator = AmaliaColors.red
            )
    }
}
