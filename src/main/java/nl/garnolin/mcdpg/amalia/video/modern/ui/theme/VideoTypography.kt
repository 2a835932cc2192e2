/*
 * Builds every player text style by copying one body style with a fixed size and weight per role,
 * and offers the result through a composition local that has no fallback value.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles of the video player, all derived from the theme's body style.
 */
internal data class VideoTypography(
    val button: TextStyle,
    val duration: TextStyle,
    val errorMessage: TextStyle,
    val errorReference: TextStyle,
    val liveIndicator: TextStyle,
    val recommendation: TextStyle,
) {
    companion object {
        /**
         * Only size and weight change, so font family, colour and line height all come from body;
         * a 16sp body still yields a 12sp bold live indicator and a 10sp normal error reference.
         */
        fun create(body: TextStyle): VideoTypography =
            VideoTypography(
                button = body.copy(fontSize = 14.sp, fontWeight = FontWeight.Bold),
                duration = body.copy(fontSize = 12.sp, fontWeight = FontWeight.Normal),
                errorMessage = body.copy(fontSize = 14.sp, fontWeight = FontWeight.Normal),
                errorReference = body.copy(fontSize = 10.sp, fontWeight = FontWeight.Normal),
                liveIndicator = body.copy(fontSize = 12.sp, fontWeight = FontWeight.Bold),
                recommendation = body.copy(fontSize = 12.sp, fontWeight = FontWeight.Bold),
            )
    }
}

/**
 * Like LocalVideoColors: only set inside VideoThemeProvider, reading it elsewhere throws.
 */
internal val LocalVideoTypography =
    staticCompositionLocalOf<VideoTypography> { error("VideoTypography not provided") }
