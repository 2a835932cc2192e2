package nl.garnolin.mcdpg.amalia.destination.video.ui

/**
 * The UI mountpoints of the video destination.
 */
public enum class MCDPGVideoMountpoint {
    /**
     * The video destination play screen.
     */
    PLAY,

    /**
     * The video destination videos screen.
     */
    VIDEOS
}
