/*
 * Found by findOverlayCloseListener, which prefers the nearest parent fragment over the activity.
 */
package nl.garnolin.mcdpg.amalia.overlay.ui

/**
 * Closes the overlay that hosts a fragment: the overlay activity, or the modal dialog around it.
 */
interface AmaliaOverlayCloseListener {
    fun onOverlayCloseClicked()
}
