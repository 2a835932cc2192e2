/*
 * Holds composable lambdas as values on a single object. One is a skeleton row for lazy lists that
 * ignores its index. The other is a preview that renders the overlay content with sample state and
 * an action handler that does nothing.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.component.VideoOverlayItemSkeleton
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.preview.previewVideoOverlayState

internal object VideoOverlayContentComposables {
    // Placeholder row shown while recommendations are loading
    val skeletonItem: @Composable LazyItemScope.(index: Int) -> Unit = {
        VideoOverlayItemSkeleton(Modifier.fillMaxWidth())
    }
    val previewContent: @Composable () -> Unit = {
        VideoOverlayContent(
            state = previewVideoOverlayState,
            onAction = {}
        )
    }
}
