/*
 * Wraps a call to PodcastShow in one shared composable lambda, filled with the shared
 * previewPodcastShowData so the tile can be drawn without real content or navigation.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.previewPodcastShowData
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData

@Suppress("ktlint")
internal object ComposableSingletonsPodcastShow {

    @JvmField
    @Suppress("PropertyName")
    val lambda_1 = composableLambdaInstance(
        key = -993021737,
        tracked = false,
        block = @Composable {
            // Passes 0 as the first argument and a callback that ignores both the
            // AmaliaVideoNavLink and the ItemClickData, so clicking the tile does nothing.
            PodcastShow(
                0,
                previewPodcastShowData,
                { _: AmaliaVideoNavLink, _: ItemClickData -> }
            )
        }
    )
}
