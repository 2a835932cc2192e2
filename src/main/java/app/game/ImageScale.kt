/*
 * Gives the system display's density, e.g. 3.0 at 480 dpi.
 */
package app.game

import android.content.res.Resources

/** The scale at which the API should render images: the screen's density. */
object ImageScale {
    fun current(): Float = Resources.getSystem().displayMetrics.density
}
