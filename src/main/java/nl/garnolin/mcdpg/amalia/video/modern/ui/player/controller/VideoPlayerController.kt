/*
 * Defines the player controller contract on top of VideoController, plus a composable factory that
 * builds and remembers its implementation. A view is attached through bindView, and then lifecycle
 * events are forwarded through the other three hooks.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.player.controller

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.controller.VideoController
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.view.VideoPlayerView
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerState

public interface VideoPlayerController : VideoController {

    public fun bindView(view: VideoPlayerView)

    public fun onBackground()

    public fun onExitWindow()

    public fun onDestroy()
}

@Composable
public fun rememberVideoPlayerController(
    context: Context,
    playable: AmaliaVideoPlayable,
    onPlayerState: (AmaliaVideoPlayerState) -> Unit,
    scope: CoroutineScope = rememberCoroutineScope(),
): VideoPlayerController = remember(playable, context, scope, onPlayerState) {
    VideoPlayerControllerImpl(
        playable = playable,
        context = context,
        coroutineScope = scope,
        onPlayerState = onPlayerState,
    )
}
