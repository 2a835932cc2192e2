/*
 * Turns a link into a games route. The parser strips the "/fun" prefix and the slashes around the
 * rest, then removes a trailing login marker to choose between plain navigation and navigation
 * behind a sign-in.
 */
package games

import android.net.Uri

/** Where a games link leads: a screen of the games graph, or one that needs the user signed in first. */
sealed class GamesRoute {
    abstract val route: String

    data class Navigate(override val route: String) : GamesRoute()

    data class RequiresLogin(override val route: String) : GamesRoute()
}

/**
 * Reads a games link ("/fun/<route>"): the route is the path after "/fun"; a link ending in
 * "/inloggen" or "/login" (the app's login markers) asks for sign-in before the route opens.
 * Links outside "/fun" give null.
 */
class GamesRouteParser {
    fun parse(link: String): GamesRoute? {
        val path = Uri.parse(link).path ?: return null
        if (!path.startsWith("/fun")) return null
        // For example, "/fun/quiz/" gives "quiz", and "/fun" alone gives the empty route.
        val route = path.removePrefix("/fun").trim('/')
        // A marker must be a whole path segment. "quiz/login" gives RequiresLogin("quiz"), "login"
        // alone gives RequiresLogin(""), and "relogin" matches nothing and stays Navigate.
        val loginRoute = LOGIN_MARKERS.firstOrNull { route == it || route.endsWith("/$it") }
            ?.let { route.removeSuffix(it).trimEnd('/') }
        return if (loginRoute != null) GamesRoute.RequiresLogin(loginRoute) else GamesRoute.Navigate(route)
    }

    private companion object {
        /**
         * Markers are tried in list order and only the first match is removed.
         */
        val LOGIN_MARKERS = listOf("inloggen", "login")
    }
}
