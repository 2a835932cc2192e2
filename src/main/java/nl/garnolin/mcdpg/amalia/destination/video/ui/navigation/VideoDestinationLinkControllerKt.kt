@file:JvmName("VideoDestinationLinkControllerKt")

package nl.garnolin.mcdpg.amalia.destination.video.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors

/**
 * Creates the controller once per composition and rebuilds it only when the context, the theme
 * colours or the NavController change.
 */
@Composable
internal fun rememberLinkController(navController: NavController): VideoDestinationLinkController {
    val context = LocalContext.current
    val colors = LocalAmaliaColors.current
    // Colours are a key because the browser tint is read from the instance held by the controller.
    return remember(context, colors, navController) {
        VideoDestinationLinkController(
            context = context,
            colors = colors,
            navController = navController,
        )
    }
}
