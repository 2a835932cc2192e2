/*
 * Wraps a call to VideoPoster in one shared composable lambda that uses previewVideoPosterData as
 * its fixed content.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.previewVideoPosterData

@Suppress("ktlint")
internal object ComposableSingletonsVideoPoster {

    @JvmField
    @Suppress("PropertyName")
    val lambda_1 = composableLambdaInstance(
        key = -210972041,
        tracked = false,
        block = @Composable {
            // The empty second argument means any interaction with the poster has no effect.
            VideoPoster(
                previewVideoPosterData,
                {}
            )
        }
    )
}
