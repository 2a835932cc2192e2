/*
 * Hosts a video player inside Compose. It builds a render controller for the content state's
 * playable, forwards lifecycle events to it and attaches it to one native render view. Player
 * state changes go back to the caller through onPlayerState.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.render.state

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.VideoLifecycleEffect
import nl.garnolin.mcdpg.amalia.video.modern.ui.render.VideoRenderFrameState
import nl.garnolin.mcdpg.amalia.video.modern.ui.render.controller.rememberRenderController
import nl.garnolin.mcdpg.amalia.video.modern.ui.render.view.VideoRenderView
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerState

@Composable
internal fun VideoRenderFrameContent(state: VideoRenderFrameState.ContentState, onPlayerState: (AmaliaVideoPlayerState) -> Unit, modifier: Modifier = Modifier) {
    // This scope is cancelled when the composable leaves the composition, so any work launched on
    // it by the controller stops with the UI.
    val coroutineScope = rememberCoroutineScope()
    // Keeps the newest onPlayerState lambda across recompositions; its current value is read when
    // handed to the controller.
    val currentOnPlayerState by rememberUpdatedState(onPlayerState)
    val controller = rememberRenderController(playable = state.playable, coroutineScope = coroutineScope, onPlayerState = currentOnPlayerState)
    // The background and destroy lifecycle events go straight to the controller's handlers.
    VideoLifecycleEffect(controller::onBackground, controller::onDestroy)
    // The factory runs once per view instance, so the controller attaches to exactly one
    // container; update runs again on recomposition and leaves the player as it is.
    AndroidView(
        factory = { context ->
            VideoRenderView(context).also { container ->
                controller.attach(container)
            }
        },
        update = {
        },
        modifier = modifier.fillMaxSize()
    )
}
