/*
 * Draws a duration as white text in a rounded, half-transparent black pill, leaving the formatting
 * of the Long value to AmaliaVideoDurationText; a preview shows it with 59_000.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors
import nl.garnolin.mcdpg.amalia.common.compose.color.alpha50
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaTypography
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview.VideoPreview

@DayNightPreview
@Composable
internal fun PreviewVideoDuration() {
    VideoPreview {
        VideoDuration(duration = 59_000)
    }
}

@Composable
internal fun VideoDuration(
    duration: Long,
    modifier: Modifier = Modifier,
) {
    // Order matters here: background comes before padding, so the 8 dp horizontal and 4 dp
    // vertical padding sits inside the pill, while the caller's modifiers come first and so apply
    // outside both.
    AmaliaVideoDurationText(
        duration = duration,
        modifier =
            modifier
                .background(color = AmaliaColors.black.alpha50, shape = RoundedCornerShape(6.dp))
                .padding(horizontal = 8.dp, vertical = 4.dp),
        color = AmaliaColors.white,
        style = LocalAmaliaTypography.current.body2,
    )
}
