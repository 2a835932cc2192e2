/*
 * Declares the fullscreen video controller and a Compose helper that keeps one implementation
 * across recompositions. The interface adds view binding, unbinding and backgrounding to
 * VideoController.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.fullscreen.controller

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.controller.VideoController
import nl.garnolin.mcdpg.amalia.video.modern.ui.fullscreen.view.VideoFullscreenView
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerState

interface VideoFullscreenController : VideoController {
    fun onBackground()
    fun bindView(view: VideoFullscreenView)
    fun unbindView()
}

/**
 * A change to any of the four remember keys throws away the old instance and builds a new
 * controller. Otherwise recomposition returns the same one.
 */
@Composable
fun rememberVideoFullscreenController(
    context: Context,
    playable: AmaliaVideoPlayable,
    onPlayerState: (AmaliaVideoPlayerState) -> Unit,
    scope: CoroutineScope = rememberCoroutineScope()
): VideoFullscreenController =
    remember(playable, context, scope, onPlayerState) {
        VideoFullscreenControllerImpl(
            playable = playable,
            context = context,
            coroutineScope = scope,
            onPlayerState = onPlayerState
        )
    }
