/*
 * Single-method contract: the implementer performs the navigation itself, so callers need not know
 * the target.
 */
package navigation

/** A screen that knows where its back navigation leads (e.g. when its tab is selected again). */
interface BackNavigator {
    fun navigateBack()
}
