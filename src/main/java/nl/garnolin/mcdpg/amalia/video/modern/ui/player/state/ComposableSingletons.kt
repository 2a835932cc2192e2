/*
 * Holds composable lambdas that render the idle, completed and error frame views using the sample
 * states from the preview package. Every callback is a no-op, so taps and retries in a preview do
 * nothing. The properties are vars, so a caller can swap in other content before it is shown.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.player.state

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.preview.previewVideoFrameCompletedState
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.preview.previewVideoFrameErrorState
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.preview.previewVideoViewIdleState

// Preview content for each frame state, shown in a 16:9 full-width frame.
internal object ComposableSingletons {
    /**
     * onAction ignores every action, so the idle preview never moves to another state.
     */
    internal var idlePreview: @Composable () -> Unit = @Composable {
        VideoPlayerFrameIdle(
            state = previewVideoViewIdleState,
            onAction = {},
            modifier = Modifier
                .aspectRatio(16f / 9f)
                .fillMaxWidth(),
        )
    }

    /**
     * This uses the completed state, which has an empty recommendation list.
     */
    internal var completedPreview: @Composable () -> Unit = @Composable {
        VideoFrameCompleted(
            state = previewVideoFrameCompletedState,
            onAction = {},
            modifier = Modifier
                .aspectRatio(16f / 9f)
                .fillMaxWidth(),
        )
    }

    /**
     * The error view takes onRetry instead of onAction; here it does nothing.
     */
    internal var errorPreview: @Composable () -> Unit = @Composable {
        VideoPlayerFrameError(
            state = previewVideoFrameErrorState,
            onRetry = {},
            modifier = Modifier
                .aspectRatio(16f / 9f)
                .fillMaxWidth(),
        )
    }
}
