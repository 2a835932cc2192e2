/*
 * Sets the system status bar colour and icon tone through Accompanist's system UI controller; the
 * composable emits no UI of its own.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.ui.components.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController

// Helper function to apply the status bar color using rememberSystemUiController
@Composable
fun ColoredStatusBar(
    color: Color,
    darkIcons: Boolean,
) {
    println("USE DARK ICONS: $darkIcons")
    val systemUiController = rememberSystemUiController()

    // The call runs directly in composition rather than in an effect, so it is re-applied on every
    // recomposition.
    systemUiController.setStatusBarColor(
        color = color,
        darkIcons = darkIcons,
    )
}
