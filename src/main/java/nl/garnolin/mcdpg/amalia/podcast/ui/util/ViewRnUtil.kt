package nl.garnolin.mcdpg.amalia.podcast.ui.util

import android.view.View

/**
 * Helpers that express a view's visibility through its alpha value.
 */
object ViewRnUtil {

    private const val ALPHA_VISIBLE = 1f
    /**
     * Checking isVisibleByTransparency on a view set to invisible gives false, because only
     * exactly 1f counts as visible.
     */
    private const val ALPHA_INVISIBLE = 0.0001f // kept just above zero instead of fully transparent

    /**
     * A view counts as visible only when it is fully opaque.
     */
    internal var View.isVisibleByTransparency: Boolean
        get() = alpha == ALPHA_VISIBLE
        set(value) {
            alpha = if (value) ALPHA_VISIBLE else ALPHA_INVISIBLE
        }
}
