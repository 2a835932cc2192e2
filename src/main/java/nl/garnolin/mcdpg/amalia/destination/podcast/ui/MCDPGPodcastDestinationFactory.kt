/*
 * Builds MCDPGPodcastDestinationFragment instances with their route and optional theme type packed
 * into the fragment's arguments bundle.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.navigation.MCDPGPodcastDestinationRoute
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.MCDPGPodcastDestinationThemeType

class MCDPGPodcastDestinationFactory {

    /**
     * The "ROUTE" and "THEMETYPE" keys must match the ones the fragment reads through its args
     * delegates; a null theme type is stored as a null entry.
     */
    private fun createArguments(
        route: MCDPGPodcastDestinationRoute,
        themeType: MCDPGPodcastDestinationThemeType?,
    ): Bundle = bundleOf(
        "ROUTE" to route,
        "THEMETYPE" to themeType,
    )

    /**
     * Called with no arguments, the fragment opens on the home route with no explicit theme type.
     */
    fun createDestinationFragment(
        route: MCDPGPodcastDestinationRoute = MCDPGPodcastDestinationRoute.home,
        themeType: MCDPGPodcastDestinationThemeType? = null,
    ): MCDPGPodcastDestinationFragment {
        val fragment = MCDPGPodcastDestinationFragment()
        fragment.arguments = createArguments(route, themeType)
        return fragment
    }
}
