/*
 * Window setup shared by the activities.
 */
package com.pritefen.extension

import android.app.Activity
import androidx.core.view.WindowCompat

/** Lays the screen out inside the system bars (apps draw edge-to-edge by default from API 35). */
fun Activity.setupWindow() {
    // Passing true makes the decor view apply system bar insets, so content is not drawn behind
    // the bars.
    WindowCompat.setDecorFitsSystemWindows(window, true)
}
