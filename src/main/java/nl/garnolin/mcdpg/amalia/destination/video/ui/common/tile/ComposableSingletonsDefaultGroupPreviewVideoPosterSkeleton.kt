/*
 * Keeps a single composable lambda that draws PreviewVideoPosterSkeleton with no arguments, so the
 * same instance is passed around instead of a new one.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint")
internal object ComposableSingletonsDefaultGroupPreviewVideoPosterSkeleton {

    @JvmField
    @Suppress("PropertyName")
    val lambda_1 = composableLambdaInstance(
        key = 1649494953,
        tracked = false,
        block = @Composable {
            PreviewVideoPosterSkeleton()
        }
    )
}
