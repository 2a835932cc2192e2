/*
 * Holds a composable lambda that renders VideoPreview from preview data alone.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoPreviewData

internal object `ComposableSingletons$VideoPreviewKt` {
    /**
     * Any other VideoPreview parameters fall back to their defaults.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        // No callbacks or favourites are passed here.
        VideoPreview(data = getPreviewVideoPreviewData())
    }
}
