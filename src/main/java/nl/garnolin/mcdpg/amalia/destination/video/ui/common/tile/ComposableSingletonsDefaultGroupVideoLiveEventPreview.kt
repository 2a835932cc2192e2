/*
 * Holds one shared composable lambda that draws VideoLiveEventPreview, built once when the object
 * loads so every caller reuses it.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint")
internal object ComposableSingletonsDefaultGroupVideoLiveEventPreview {

    @JvmField
    @Suppress("PropertyName")
    val lambda_1 = composableLambdaInstance(
        key = 1323552303,
        tracked = false,
        block = @Composable {
            VideoLiveEventPreview()
        }
    )
}
