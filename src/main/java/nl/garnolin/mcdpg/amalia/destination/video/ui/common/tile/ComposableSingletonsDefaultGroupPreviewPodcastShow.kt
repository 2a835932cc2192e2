/*
 * Holds one shared composable lambda that draws PreviewPodcastShow, built once when the object
 * loads so every caller reuses it.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint")
internal object ComposableSingletonsDefaultGroupPreviewPodcastShow {

    @JvmField
    @Suppress("PropertyName")
    val lambda_1 = composableLambdaInstance(
        key = -990472151,
        tracked = false,
        block = @Composable {
            PreviewPodcastShow()
        }
    )
}
