package nl.garnolin.mcdpg.amalia.destination.video.ui.navigation

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoMountpoint
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationRoute.Home
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationRoute.Keyword
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationRoute.Playlist
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationRoute.Production
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationRoute.Segment
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationRoute.Show
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationRoute.Shows

/**
 * Builds the full backstack for a deep-linked route, so that going back from it lands on the
 * matching Home page and not outside the destination.
 */
internal object VideoDestinationBackstackGenerator {
    fun createBackstack(
        defaultPageConfig: AmaliaVideoPageConfig,
        route: MCDPGVideoDestinationRoute,
    ): VideoDestinationNavAction =
        when (route) {
            is Home -> createHomeRoute(defaultPageConfig, route).toNavAction()
            is Keyword -> listOf(Home(route.mountpoint, route.wallType), route).toNavAction()
            is Playlist -> listOf(Home(route.mountpoint, route.wallType), route).toNavAction()
            is Production -> VideoDestinationNavAction(
                listOf(Home(route.mountpoint, route.wallType)),
                route,
            )
            is Segment -> listOf(Home(route.mountpoint, route.wallType), route).toNavAction()
            is Show -> listOf(Home(route.mountpoint, route.wallType), route).toNavAction()
            is Shows -> listOf(Home(route.mountpoint, route.wallType), route).toNavAction()
        }

    private fun createDefaultHomeRoute(defaultPageConfig: AmaliaVideoPageConfig) =
        Home(defaultPageConfig.mountpoint, defaultPageConfig.wallType)

    // Live sport gets the default home page underneath it in the backstack
    private fun createHomeRoute(defaultPageConfig: AmaliaVideoPageConfig, route: Home) =
        when (route.mountpoint) {
            // Example: a LIVE_SPORT Home gives [default Home, LIVE_SPORT Home], so back from live
            // sport reaches the configured default page.
            AmaliaVideoMountpoint.LIVE_SPORT -> listOf(createDefaultHomeRoute(defaultPageConfig), route)
            else -> listOf(route)
        }

    /**
     * Used for routes with no production, so productionRoute is always null here.
     */
    private fun List<MCDPGVideoDestinationRoute>.toNavAction() =
        VideoDestinationNavAction(this, null)
}
