/*
 * Works out how the production overlay changes between two navigation states; a swap between two
 * production routes counts as no change.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.navigation

import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationRoute.ProductionRoute

internal enum class OverlayUpdate {
    Opening,
    Closing,
    None;

    companion object {
        fun calculate(oldProductionRoute: ProductionRoute?, newProductionRoute: ProductionRoute?) =
            when {
                oldProductionRoute != null && newProductionRoute == null -> Closing
                // Opening only when a production route appears where there was none; two nulls
                // also give None.
                oldProductionRoute == null && newProductionRoute != null -> Opening
                else -> None
            }
    }
}
