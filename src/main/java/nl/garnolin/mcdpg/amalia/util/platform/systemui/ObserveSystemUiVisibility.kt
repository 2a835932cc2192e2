/*
 * Reports whether the system bars are visible by setting a listener on the activity window's decor
 * view. On Android R and later it reads window insets; before R it reads the deprecated system UI
 * visibility flags. Each branch replaces any listener of the same kind already set on that view.
 */
package nl.garnolin.mcdpg.amalia.util.platform.systemui

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsets
import androidx.annotation.RequiresApi

public fun Activity.observeSystemUiVisibility(onSystemUiVisibilityChange: (visible: Boolean) -> Unit) {
    val rootView = window.decorView

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        observeSystemUiVisibilityPostR(
            root = rootView,
            onSystemUiVisibilityChange = onSystemUiVisibilityChange
        )
    } else {
        observeSystemUiVisibilityPreR(
            root = rootView,
            onSystemUiVisibilityChange = onSystemUiVisibilityChange
        )
    }
}

@RequiresApi(Build.VERSION_CODES.R)
@Suppress("ReturnCount")
private fun observeSystemUiVisibilityPostR(root: View, onSystemUiVisibilityChange: (Boolean) -> Unit) {
    root.setOnApplyWindowInsetsListener { view, insets ->
        onSystemUiVisibilityChange(insets.isVisible(WindowInsets.Type.systemBars()))
        // Returning the view's own onApplyWindowInsets result keeps the decor view's default inset
        // handling, which setting this listener would otherwise replace.
        view.onApplyWindowInsets(insets)
    }
}

@Suppress("ReturnCount")
private fun observeSystemUiVisibilityPreR(root: View, onSystemUiVisibilityChange: (Boolean) -> Unit) {
    // Only the hide-navigation bit decides the result: a visibility holding just
    // SYSTEM_UI_FLAG_HIDE_NAVIGATION reports false, while one holding just
    // SYSTEM_UI_FLAG_FULLSCREEN reports true.
    @Suppress("DEPRECATION")
    root.setOnSystemUiVisibilityChangeListener { visibility ->
        @Suppress("DEPRECATION")
        onSystemUiVisibilityChange((visibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0)
    }
}
