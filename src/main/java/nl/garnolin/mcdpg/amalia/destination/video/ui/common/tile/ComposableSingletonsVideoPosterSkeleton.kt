/*
 * Holds one shared composable lambda that draws VideoPosterSkeleton, built once when the object
 * loads so every caller reuses it.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint")
internal object ComposableSingletonsVideoPosterSkeleton {

    @JvmField
    @Suppress("PropertyName")
    val lambda_1 = composableLambdaInstance(
        key = -980345513,
        tracked = false,
        block = @Composable {
            VideoPosterSkeleton()
        }
    )
}
