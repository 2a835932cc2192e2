package nl.garnolin.mcdpg.amalia.util.platform.ext

import android.view.View
import android.view.ViewGroup

/**
 * Convenient function to update the layout params of a view
 */
public fun View.updateLayoutParams(
    update: ViewGroup.LayoutParams.() -> ViewGroup.LayoutParams
) {
    // Throws NullPointerException if the view has no layout params yet.
    layoutParams = layoutParams!!.update()
}
