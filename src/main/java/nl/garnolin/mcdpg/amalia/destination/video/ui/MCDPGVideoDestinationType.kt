package nl.garnolin.mcdpg.amalia.destination.video.ui

/**
 * Selects the destination's mountpoint, which decides the Koin modules provided.
 */
enum class MCDPGVideoDestinationType {
    PLAY, VIDEOS
}
