/*
 * Holds a preview lambda that renders VideoHeroButtonBar with sample hero data, an empty callback,
 * full width, and null for its last two arguments.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoHeroData

internal val videoHeroButtonBarPreview: @Composable () -> Unit = {
    VideoHeroButtonBar(getPreviewVideoHeroData(), {}, Modifier.fillMaxWidth(), null, null)
}
