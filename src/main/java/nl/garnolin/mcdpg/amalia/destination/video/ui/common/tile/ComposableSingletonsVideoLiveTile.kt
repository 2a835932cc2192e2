/*
 * Wraps a call to VideoLiveTile in one shared composable lambda that uses previewVideoLiveTileData
 * as its fixed content.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.previewVideoLiveTileData

@Suppress("ktlint")
internal object ComposableSingletonsVideoLiveTile {

    @JvmField
    @Suppress("PropertyName")
    val lambda_1 = composableLambdaInstance(
        key = 511120531,
        tracked = false,
        block = @Composable {
            // The empty second argument means any interaction with the tile has no effect.
            VideoLiveTile(
                previewVideoLiveTileData,
                {}
            )
        }
    )
}
