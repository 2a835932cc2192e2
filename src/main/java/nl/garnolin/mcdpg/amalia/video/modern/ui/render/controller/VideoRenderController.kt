package nl.garnolin.mcdpg.amalia.video.modern.ui.render.controller

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import nl.garnolin.mcdpg.amalia.video.modern.ui.render.view.VideoRenderView
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerState

/**
 * Interface for managing video rendering lifecycle events.
 * Provides methods to attach video views and handle background and destruction events.
 */
internal interface VideoRenderController {
    /**
     * Attaches a video rendering view to this render view controller to handle rendering lifecycle events.
     *
     * Called during the initialization phase of the video rendering process when a video view has been created
     * and is ready to be bound to a player.
     *
     * @param view The [VideoRenderView] instance that will be used for rendering the video content.
     */
    fun attach(view: VideoRenderView)

    /**
     * Handles the event when the video rendering process is moved to the background.
     */
    fun onBackground()

    /**
     * Called when the rendering process is being destroyed.
     */
    fun onDestroy()
}

/**
 * Any change to a key yields a new controller, including a new onPlayerState lambda instance on
 * each recomposition. The replaced instance is never sent onDestroy from here.
 */
@Composable
internal fun rememberRenderController(
    playable: AmaliaVideoPlayable,
    coroutineScope: CoroutineScope,
    onPlayerState: (AmaliaVideoPlayerState) -> Unit
): VideoRenderController {
    return remember(playable, coroutineScope, onPlayerState) {
        VideoRenderControllerImpl(
            playable = playable,
            coroutineScope = coroutineScope,
            onPlayerState = onPlayerState
        )
    }
}
