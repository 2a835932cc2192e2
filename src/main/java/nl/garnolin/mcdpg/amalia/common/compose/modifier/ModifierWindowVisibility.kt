/*
 * Hooks a window-visibility listener into the view tree of the composition's view for as long as
 * the modifier stays composed.
 */
package nl.garnolin.mcdpg.amalia.common.compose.modifier

import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalView

/**
 * Calls [onChange] whenever the visibility of the window holding this composition changes (e.g.
 * the app goes to the background or another activity covers it).
 */
fun Modifier.onWindowVisibilityChange(onChange: () -> Unit): Modifier = composed {
    val view = LocalView.current
    // The listener always calls the latest onChange, so a new lambda takes effect without
    // registering the listener again.
    val currentOnChange = rememberUpdatedState(onChange)
    // This is keyed on the view: a new view registers the listener again, and leaving composition
    // removes it.
    DisposableEffect(view) {
        val listener = ViewTreeObserver.OnWindowVisibilityChangeListener { currentOnChange.value() }
        view.viewTreeObserver.addOnWindowVisibilityChangeListener(listener)
        onDispose { view.viewTreeObserver.removeOnWindowVisibilityChangeListener(listener) }
    }
    this
}
