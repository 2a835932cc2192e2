/*
 * Runs the login flow in the activity's lifecycle scope, which cancels the coroutine if the
 * activity is destroyed during login. After a successful login it sends the primary
 * NavHostFragment to the fun world graph, with the route as its argument.
 */
package funworld

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import auth.AuthService
import com.drasalor.auth.authentication.LoginDrivers
import com.pritefen.R
import com.pritefen.extension.navigateWithArgs
import games.GamesRoute
import kotlinx.coroutines.launch

/** Opens games links that need a signed-in user. */
object GamesNavigator {
    /**
     * Runs the login flow from [activity]; once the user is logged in the games graph opens at the
     * link's route. A cancelled login leaves the user where they are.
     */
    fun handleLoginRequired(activity: FragmentActivity, deeplinkPath: GamesRoute.RequiresLogin, currentRoute: () -> String?) {
        activity.lifecycleScope.launch {
            val loggedIn = AuthService.login(activity, LoginDrivers("DS", "games", deeplinkPath.route, currentRoute()))
            // A failed or cancelled login ends the coroutine here, so nothing navigates.
            if (!loggedIn) return@launch
            // If the primary navigation fragment is not a NavHostFragment, the user stays logged
            // in but no navigation follows.
            val host = activity.supportFragmentManager.primaryNavigationFragment as? NavHostFragment ?: return@launch
            // The route reaches the games graph as the "route" argument.
            navigateWithArgs(host.navController, R.id.fun_world_nav_graph, bundleOf("route" to deeplinkPath.route))
        }
    }
}
