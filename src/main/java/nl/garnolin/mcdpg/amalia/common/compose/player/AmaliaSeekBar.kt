/*
 * Draws a Material slider over a thin buffer bar inside one box, with style and colour value types
 * and their defaults to configure it. A remembered dragging flag turns the slider's change
 * callbacks into a sequence of start, changes and finish.
 */
package nl.garnolin.mcdpg.amalia.common.compose.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors

/**
 * With showThumb set to false the thumb is still there but painted transparent.
 */
@Immutable
data class AmaliaSeekBarStyle(val showThumb: Boolean)

@Immutable
data class AmaliaSeekBarColors(
    val thumbColor: Color,
    val progressColor: Color,
    val bufferColor: Color,
    val trackColor: Color,
)

object AmaliaSeekBarDefaults {
    fun style(showThumb: Boolean = true): AmaliaSeekBarStyle = AmaliaSeekBarStyle(showThumb)

    /**
     * The default track is white at 0.2 alpha under a buffer at 0.5, so the buffered part reads as
     * a lighter band.
     */
    fun colors(
        thumbColor: Color = AmaliaColors.white,
        progressColor: Color = AmaliaColors.white,
        bufferColor: Color = AmaliaColors.white.copy(alpha = 0.5f),
        trackColor: Color = AmaliaColors.white.copy(alpha = 0.2f),
    ): AmaliaSeekBarColors = AmaliaSeekBarColors(thumbColor, progressColor, bufferColor, trackColor)
}

/**
 * A seek bar over a buffer bar. [progress] and [bufferedFraction] run from 0 to 1; a drag reports
 * [onValueChangeStarted] once, then every [onValueChange], then [onValueChangeFinished].
 */
@Composable
fun AmaliaSeekBar(
    progress: Float,
    bufferedFraction: Float,
    onValueChange: (Float) -> Unit,
    onValueChangeStarted: () -> Unit,
    onValueChangeFinished: () -> Unit,
    modifier: Modifier = Modifier,
    style: AmaliaSeekBarStyle = AmaliaSeekBarDefaults.style(),
    colors: AmaliaSeekBarColors = AmaliaSeekBarDefaults.colors(),
) {
    // Remembered across recompositions, so onValueChangeStarted fires only on the first change of
    // each drag; it is reset when the slider reports that the drag has finished.
    var isDragging by remember { mutableStateOf(false) }
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        // The buffer bar is drawn first, so the slider lies on top of it. Its width is the clamped
        // fraction: 1.4 fills the whole width and -0.2 gives none.
        Box(
            Modifier
                .fillMaxWidth(bufferedFraction.coerceIn(0f, 1f))
                .height(4.dp)
                .background(colors.bufferColor),
        )
        // Progress is clamped as well, so out-of-range player values never reach the slider.
        Slider(
            value = progress.coerceIn(0f, 1f),
            onValueChange = {
                if (!isDragging) {
                    // Set before the callback is called, so the later changes of the same drag
                    // skip this block until onValueChangeFinished clears the flag.
                    isDragging = true
                    onValueChangeStarted()
                }
                onValueChange(it)
            },
            onValueChangeFinished = {
                isDragging = false
                onValueChangeFinished()
            },
            colors = SliderDefaults.colors(
                thumbColor = if (style.showThumb) colors.thumbColor else Color.Transparent,
                activeTrackColor = colors.progressColor,
                inactiveTrackColor = colors.trackColor,
            ),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
