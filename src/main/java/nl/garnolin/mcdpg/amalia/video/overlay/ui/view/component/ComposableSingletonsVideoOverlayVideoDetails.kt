/*
 * Holds one shared composable lambda that renders VideoOverlayVideoDetails with the preview
 * details data.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui.view.component

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.preview.previewVideoDetails

@Suppress("ktlint:standard:class-naming", "ktlint:standard:property-naming")
internal object ComposableSingletonsVideoOverlayVideoDetails {
    /**
     * JvmField exposes the lambda as a plain field on the object, with no getter.
     */
    @JvmField
    val `lambda-1`: @Composable (() -> Unit) =
        @Composable {
            VideoOverlayVideoDetails(
                data = previewVideoDetails,
            )
        }
}
