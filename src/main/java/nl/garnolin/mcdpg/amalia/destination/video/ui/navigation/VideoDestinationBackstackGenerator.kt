/*
 * Turns one target route into a full navigation action: a list of page routes to stack, plus an
 * optional production route kept apart from that list. Each non-home route is placed above a home
 * route built from its own mountpoint and wall type, so going back lands on that home page. A home
 * route stands alone unless its mountpoint calls for the default home beneath it.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.navigation

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoMountpoint
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationRoute.HomeRoute
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationRoute.KeywordRoute
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationRoute.PlaylistRoute
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationRoute.ProductionRoute
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationRoute.SegmentRoute
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationRoute.ShowRoute
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationRoute.ShowsRoute

internal object VideoDestinationBackstackGenerator {
    /**
     * Example: a ShowRoute on mountpoint M with wall type W gives routes [HomeRoute(M, W), the
     * ShowRoute] and no production. A ProductionRoute on M gives only [HomeRoute(M, W)] as routes,
     * with the production in its own slot.
     */
    fun createBackstack(
        defaultPageConfig: AmaliaVideoPageConfig,
        route: MCDPGVideoDestinationRoute,
    ): VideoDestinationNavAction =
        when (route) {
            is HomeRoute -> createHomeRoute(defaultPageConfig, route).toNavAction()
            is KeywordRoute -> listOf(HomeRoute(route.mountpoint, route.wallType), route).toNavAction()
            is PlaylistRoute -> listOf(HomeRoute(route.mountpoint, route.wallType), route).toNavAction()
            is ProductionRoute -> VideoDestinationNavAction(
                listOf(HomeRoute(route.mountpoint, route.wallType)),
                route,
            )
            is SegmentRoute -> listOf(HomeRoute(route.mountpoint, route.wallType), route).toNavAction()
            is ShowRoute -> listOf(HomeRoute(route.mountpoint, route.wallType), route).toNavAction()
            is ShowsRoute -> listOf(HomeRoute(route.mountpoint, route.wallType), route).toNavAction()
        }

    private fun createDefaultHomeRoute(defaultPageConfig: AmaliaVideoPageConfig) =
        HomeRoute(defaultPageConfig.mountpoint, defaultPageConfig.wallType)

    // Live sport gets the default home page underneath it in the backstack
    private fun createHomeRoute(defaultPageConfig: AmaliaVideoPageConfig, route: HomeRoute) =
        when (route.mountpoint) {
            // The default home comes first, so it sits below the requested home route and is where
            // back from live sport leads.
            AmaliaVideoMountpoint.LIVE_SPORT -> listOf(createDefaultHomeRoute(defaultPageConfig), route)
            else -> listOf(route)
        }

    /**
     * Used for every case except production routes, so the production slot stays null.
     */
    private fun List<MCDPGVideoDestinationRoute>.toNavAction() =
        VideoDestinationNavAction(this, null)
}
