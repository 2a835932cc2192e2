/*
 * Holds one shared composable lambda that draws PreviewVideoPoster, built once when the object
 * loads so every caller reuses it.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint")
internal object ComposableSingletonsDefaultGroupPreviewVideoPoster {

    @JvmField
    @Suppress("PropertyName")
    val lambda_1 = composableLambdaInstance(
        key = 910981001,
        tracked = false,
        block = @Composable {
            PreviewVideoPoster()
        }
    )
}
