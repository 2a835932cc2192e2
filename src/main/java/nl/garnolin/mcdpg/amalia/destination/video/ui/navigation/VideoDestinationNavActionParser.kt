/*
 * Wraps one optional route as a navigation action without adding any home route: null gives empty,
 * a production fills only its slot, and others give one-item lists.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.navigation

import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationRoute.ProductionRoute

internal class VideoDestinationNavActionParser {
    fun parse(route: MCDPGVideoDestinationRoute?) =
        when {
            route == null -> VideoDestinationNavAction.empty
            route is ProductionRoute -> VideoDestinationNavAction(emptyList(), route)
            else -> VideoDestinationNavAction(listOf(route), null)
        }
}
