/*
 * Pairs a stack of page routes with an optional production route kept outside that stack; empty
 * holds neither.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.navigation

import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationRoute.ProductionRoute

internal data class VideoDestinationNavAction(
    val routes: List<MCDPGVideoDestinationRoute>,
    val productionRoute: ProductionRoute?,
) {
    companion object {
        val empty = VideoDestinationNavAction(emptyList(), null)
    }
}
