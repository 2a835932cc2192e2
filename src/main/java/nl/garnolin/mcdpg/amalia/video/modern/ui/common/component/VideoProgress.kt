/*
 * Shows playback time as position then duration, each formatted with toHHmSS, on a rounded
 * container coloured from LocalVideoColors; the preview's VideoProgress(500, 40) therefore prints
 * the 40 before the 500.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import nl.garnolin.mcdpg.amalia.ext.toHHmSS
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview.VideoPreview
import nl.garnolin.mcdpg.amalia.video.modern.ui.theme.LocalVideoColors
import nl.garnolin.mcdpg.amalia.video.modern.ui.theme.LocalVideoTypography

@MultiPreview
@Composable
internal fun PreviewVideoProgress() {
    VideoPreview {
        VideoProgress(500, 40)
    }
}

@Composable
internal fun VideoProgress(
    duration: Long,
    position: Long,
    modifier: Modifier = Modifier,
) {
    val colors = LocalVideoColors.current
    val typography = LocalVideoTypography.current

    // Background is applied before padding, so the rounded container also covers the padding
    // around the text.
    Text(
        modifier = modifier
            .background(colors.container, RoundedCornerShape(6.dp))
            .padding(vertical = 4.dp, horizontal = 8.dp),
        text = "${position.toHHmSS()} / ${duration.toHHmSS()}",
        color = colors.content,
        style = typography.duration,
    )
}
