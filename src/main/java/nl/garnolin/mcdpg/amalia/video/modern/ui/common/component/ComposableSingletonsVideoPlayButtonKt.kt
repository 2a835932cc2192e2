/*
 * Shows VideoPlayButton in a Playing state, built as a new object on each run, with an empty click
 * handler.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.common.compose.player.AmaliaPlayButtonState

internal object ComposableSingletonsVideoPlayButtonKt {
    internal val lambda_1: @Composable () -> Unit = {
        VideoPlayButton(state = AmaliaPlayButtonState.Playing(), onClick = {})
    }
}
