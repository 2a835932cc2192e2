package nl.garnolin.mcdpg.amalia.video.modern.ui.player.controller

import nl.garnolin.mcdpg.amalia.video.modern.ui.common.controller.VideoController
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.view.VideoPlayerView

public interface VideoPlayerController : VideoController {

    /**
     * Binding again after the first time reattaches the view without restarting playback.
     */
    public fun bindView(view: VideoPlayerView)

    public fun onBackground()

    /**
     * Live content is muted here rather than paused.
     */
    public fun onExitWindow()

    public fun onDestroy()
}
