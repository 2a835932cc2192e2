/*
 * Shows a small spinner centred in whatever area the caller's modifier gives it, in the video
 * theme's content colour. The preview renders it inside the video preview wrapper.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview.VideoPreview
import nl.garnolin.mcdpg.amalia.video.modern.ui.theme.LocalVideoColors

@Composable
internal fun VideoLoadingOverlay(modifier: Modifier = Modifier) {
    val colors = LocalVideoColors.current
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The spinner is fixed at 20dp with a 2dp stroke whatever the overlay's size, so the
        // caller's modifier only changes where it is centred.
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = colors.content,
            strokeWidth = 2.dp
        )
    }
}

@Composable
internal fun PreviewVideoLoadingOverlay() {
    VideoPreview {
        VideoLoadingOverlay()
    }
}
