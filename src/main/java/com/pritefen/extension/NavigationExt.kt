/*
 * Two navigation helpers for links: one that checks the target is known before navigating, and one
 * that navigates single-top.
 */
package com.pritefen.extension

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.navOptions

/**
 * Opens a destination with its arguments. A destination the current graph does not know is
 * skipped (navigate would throw), so a link to a missing screen leaves the user where they are.
 */
fun navigateWithArgs(navController: NavController, destinationId: Int, args: Bundle) {
    // Proceeds when the id is a node the graph finds or an action of the current destination.
    // Otherwise it returns without navigating.
    if (navController.graph.findNode(destinationId) == null && navController.currentDestination?.getAction(destinationId) == null) return
    navController.navigate(destinationId, args)
}

/**
 * Opens a destination that reads the link it was opened for from its "deeplink" argument; when
 * that destination is already on top it is reused with the new link (single top).
 */
fun navigateWithDeepLink(navController: NavController, destinationId: Int, args: Bundle) {
    // With launchSingleTop, a destination already on top gets the new arguments instead of a
    // second copy being pushed.
    navController.navigate(destinationId, args, navOptions { launchSingleTop = true })
}
