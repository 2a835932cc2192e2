package nl.garnolin.mcdpg.amalia.util.platform.ext

import android.content.Context
import android.util.DisplayMetrics

/**
 * Scales this value by the screen density (densityDpi relative to the default density).
 */
public fun Float.toDp(context: Context): Float {
    val displayMetrics = context.resources.displayMetrics
    // DENSITY_DEFAULT is 160, so on a 480 dpi screen 10f becomes 10 * (480 / 160) = 30f.
    return this * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
}
