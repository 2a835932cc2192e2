/*
 * Defines the color palettes a video player can be drawn with: one fixed palette, and one built
 * from two colors the caller passes in. Both fill the same six slots for the play button and the
 * seek bar.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.skin

import androidx.compose.ui.graphics.Color
import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors

sealed class VideoPlayerSkin(
    val playButtonColor: Color,
    val playButtonIconColor: Color,
    val seekBarBufferColor: Color,
    val seekBarProgressColor: Color,
    val seekBarThumbColor: Color,
    val seekBarTrackColor: Color
) {
    data object ZiggoSkin : VideoPlayerSkin(
        playButtonColor = AmaliaColors.black.copy(alpha = 0.5f),
        playButtonIconColor = AmaliaColors.ziggoOrange,
        seekBarBufferColor = AmaliaColors.white,
        seekBarProgressColor = AmaliaColors.ziggoOrange,
        seekBarThumbColor = AmaliaColors.ziggoOrange,
        seekBarTrackColor = AmaliaColors.white.copy(alpha = 0.8f)
    )

    /**
     * The button, progress and thumb all take primaryColor, so they always match. The buffer is
     * white at 50% alpha and the track is white at 30% alpha, so buffered media shows lighter than
     * the empty track.
     */
    data class BrandSkin(val primaryColor: Color, val onPrimaryColor: Color) : VideoPlayerSkin(
        playButtonColor = primaryColor,
        playButtonIconColor = onPrimaryColor,
        seekBarBufferColor = AmaliaColors.white.copy(alpha = 0.5f),
        seekBarProgressColor = primaryColor,
        seekBarThumbColor = primaryColor,
        seekBarTrackColor = AmaliaColors.white.copy(alpha = 0.3f)
    )
}
