package nl.garnolin.mcdpg.amalia.video.overlay.ui

/**
 * Features of the video overlay.
 *
 * @property AutoPlayNext Autoplay the next video when the current video is finished.
 * @property LargeThumbnails Show large thumbnails in the video overlay.
 * @property Share Show share icon and functionality within the video overlay.
 */
enum class MCDPGVideoOverlayFeature {
    /**
     * Autoplay the next video when the current video is finished.
     */
    AutoPlayNext,

    /**
     * Show large thumbnails in the video overlay.
     */
    LargeThumbnails,

    /**
     * Show share icon and functionality within the video overlay.
     */
    Share,
}
