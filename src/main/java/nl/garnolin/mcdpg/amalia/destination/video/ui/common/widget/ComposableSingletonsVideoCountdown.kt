/*
 * Holds a preview lambda that renders VideoCountdown with sample countdown data, stretched to the
 * full available width of its container.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoCountdownData

internal val videoCountdownPreview: @Composable () -> Unit = {
    VideoCountdown(getPreviewVideoCountdownData(), Modifier.fillMaxWidth())
}
