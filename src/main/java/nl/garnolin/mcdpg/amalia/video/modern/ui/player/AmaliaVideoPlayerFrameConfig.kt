package nl.garnolin.mcdpg.amalia.video.modern.ui.player

/**
 * @property rotateToFullscreen whether turning a phone to landscape opens the fullscreen player
 * @property recommendationsEnabled whether recommendations are loaded and shown when the video ends
 */
data class AmaliaVideoPlayerFrameConfig(
    val rotateToFullscreen: Boolean,
    val recommendationsEnabled: Boolean = true,
)
