/*
 * Composable entry point that hands the intent, optional listener and modifier on to
 * VideoRenderFrame.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.render

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.video.modern.data.intent.AmaliaVideoIntent
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.model.AmaliaVideoListener

@Composable
fun AmaliaVideoRenderFrame(
    intent: AmaliaVideoIntent,
    modifier: Modifier = Modifier,
    listener: AmaliaVideoListener? = null
) {
    // Arguments are passed by position, so their order must match VideoRenderFrame's parameter
    // order.
    VideoRenderFrame(
        intent,
        listener,
        modifier
    )
}
