package nl.garnolin.mcdpg.amalia.destination.video.ui

/**
 * Lists the capabilities that the module's featureProvider can report as enabled.
 */
enum class MCDPGVideoDestinationFeature {
    LIVE_SPORT,
    FAVOURITES,
    MODERN_PLAYER,
    PUSH_NOTIFICATIONS,
}
