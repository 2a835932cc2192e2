/*
 * Callback the host implements for navigation that leaves the podcast destination.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui

/**
 * Lets the host app handle navigation that leaves the podcast destination.
 */
interface MCDPGPodcastDestinationNavigator {
    /**
     * Called when the user asks for their list; the host decides where that leads.
     */
    fun openMyList()
}
