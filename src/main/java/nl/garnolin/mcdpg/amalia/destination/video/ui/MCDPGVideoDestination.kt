/*
 * Public composable entry for the video destination that only forwards the route, reselect flow
 * and finish callback to VideoDestinationRoot.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationRoute

/**
 * The video destination composable.
 */
@Composable
fun MCDPGVideoDestination(
    route: MCDPGVideoDestinationRoute,
    reselect: Flow<Unit>,
    onFinish: () -> Unit,
) {
    VideoDestinationRoot(reselect, route, onFinish)
}
