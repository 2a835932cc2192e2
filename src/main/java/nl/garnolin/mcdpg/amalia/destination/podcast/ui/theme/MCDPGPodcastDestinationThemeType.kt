/*
 * A two-value choice between light and dark colours; previews default to Light.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme

/**
 * The colour theme the host asks the podcast destination to use (passed to the fragment by
 * [nl.garnolin.mcdpg.amalia.destination.podcast.ui.MCDPGPodcastDestinationFactory]).
 */
enum class MCDPGPodcastDestinationThemeType {
    Light,
    Dark,
}
