package nl.garnolin.mcdpg.amalia.video.modern.ui.fullscreen.controller

import nl.garnolin.mcdpg.amalia.video.modern.ui.common.controller.VideoController
import nl.garnolin.mcdpg.amalia.video.modern.ui.fullscreen.view.VideoFullscreenView

interface VideoFullscreenController : VideoController {
    fun onBackground()
    fun bindView(view: VideoFullscreenView)
    fun unbindView()
}
