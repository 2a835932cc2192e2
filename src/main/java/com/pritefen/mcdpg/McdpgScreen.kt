/*
 * Composable that shows the SDK video destination for a route parsed from the arguments, and
 * connects both back events and the destination finishing to the same onBack.
 */
package com.pritefen.mcdpg

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import nl.garnolin.mcdpg.amalia.destination.video.ui.MCDPGVideoDestination
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationRouteParser

/**
 * The SDK's video destination inside the app: the route comes from the link in the arguments
 * ("deeplink_videos", the video world home when there is none); a back press handed on by the
 * host fragment, or the destination finishing, leaves the screen.
 */
@Composable
fun McdpgScreen(
    arguments: Bundle?,
    backEvents: Flow<Unit>,
    onBack: () -> Unit,
) {
    // Keyed on arguments, so the route is parsed once per bundle rather than on every
    // recomposition. A missing link gives the parser's default route.
    val route = remember(arguments) {
        MCDPGVideoDestinationRouteParser.create().fromDeepLinkOrDefault(arguments?.getString("deeplink_videos"))
    }
    // The collector restarts only when a different backEvents flow is passed. Each emitted Unit
    // calls onBack.
    LaunchedEffect(backEvents) { backEvents.collect { onBack() } }
    // emptyFlow means a reselect event is never sent to the destination.
    MCDPGVideoDestination(route = route, reselect = emptyFlow(), onFinish = onBack)
}
