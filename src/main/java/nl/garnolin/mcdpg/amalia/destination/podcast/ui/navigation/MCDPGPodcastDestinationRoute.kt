/*
 * A sealed, parcelable route picked by the host. PodcastDestinationNavHost maps Home to the home
 * page and Series to that series' detail page.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The page the podcast destination opens on; handed to its fragment as an argument.
 */
@Parcelize
sealed class MCDPGPodcastDestinationRoute : Parcelable {
    @Parcelize
    data object Home : MCDPGPodcastDestinationRoute()

    @Parcelize
    data class Series(val seriesId: String) : MCDPGPodcastDestinationRoute()

    companion object {
        /**
         * home is typed as the base class, for places that expect a MCDPGPodcastDestinationRoute
         * rather than Home.
         */
        val home: MCDPGPodcastDestinationRoute = Home
    }
}
