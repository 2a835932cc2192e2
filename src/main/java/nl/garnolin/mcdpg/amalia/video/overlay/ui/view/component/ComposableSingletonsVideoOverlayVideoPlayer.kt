/*
 * Holds one shared composable lambda that renders VideoOverlayVideoPlayer with the preview player
 * state.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui.view.component

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.preview.previewVideoOverlayPlayerState

@Suppress("ktlint:standard:class-naming", "ktlint:standard:property-naming")
internal object ComposableSingletonsVideoOverlayVideoPlayer {
    @JvmField
    val `lambda-1`: @Composable (() -> Unit) =
        @Composable {
            VideoOverlayVideoPlayer(
                previewVideoOverlayPlayerState,
                {},
            )
        }
}
