/*
 * Launches one coroutine in the scope at construction. It logs a screen_view event for each back
 * stack entry the nav controller emits, until the scope is cancelled.
 */
package tracking

import analytics.AnalyticsTracker
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** Tracks every screen the navigation shows, as long as [scope] lives, under the world [worldIdentifier] gives. */
class NavigationBinder(navController: NavController, scope: CoroutineScope, worldIdentifier: () -> String) {
    init {
        scope.launch {
            navController.currentBackStackEntryFlow.collect { entry ->
                AnalyticsTracker.trackEvent(
                    "screen_view",
                    mapOf("page_screen_name" to entry.destination.label?.toString(), "page_world" to worldIdentifier()),
                )
            }
        }
    }
}
