/*
 * Walks up the parent fragments and returns the nearest one that implements the close listener, so
 * an enclosing dialog wins over the activity. The activity is only tried after the chain runs out.
 */
package nl.garnolin.mcdpg.amalia.overlay.ext

import androidx.fragment.app.Fragment
import nl.garnolin.mcdpg.amalia.overlay.ui.AmaliaOverlayCloseListener

/**
 * The closest parent fragment that closes the overlay (the modal dialog), or else the activity when it is the overlay
 * host; null when neither hosts this fragment.
 */
fun Fragment.findOverlayCloseListener(): AmaliaOverlayCloseListener? {
    var parent = parentFragment
    while (parent != null) {
        if (parent is AmaliaOverlayCloseListener) return parent
        parent = parent.parentFragment
    }
    return activity as? AmaliaOverlayCloseListener
}
