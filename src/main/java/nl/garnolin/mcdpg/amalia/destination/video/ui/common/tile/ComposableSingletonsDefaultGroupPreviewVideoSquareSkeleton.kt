/*
 * Keeps a single composable lambda that draws PreviewVideoSquareSkeleton with no arguments, so the
 * same instance is passed around instead of a new one.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint")
internal object ComposableSingletonsDefaultGroupPreviewVideoSquareSkeleton {

    @JvmField
    @Suppress("PropertyName")
    val lambda_1 = composableLambdaInstance(
        key = 1982885289,
        tracked = false,
        block = @Composable {
            PreviewVideoSquareSkeleton()
        }
    )
}
