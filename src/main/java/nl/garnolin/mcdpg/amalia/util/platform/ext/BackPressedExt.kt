/*
 * Routes back presses to a callback for activities, fragments and dialog fragments, and finds the
 * dispatcher owner a fragment should register with. Callbacks added through an
 * OnBackPressedDispatcher with a lifecycle owner are removed when that owner is destroyed.
 */
package nl.garnolin.mcdpg.amalia.util.platform.ext

import android.view.KeyEvent
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/**
 * Runs [onBackPressed] instead of the default back handling while [lifecycleOwner] is at least
 * started.
 */
public fun OnBackPressedDispatcherOwner.onBackPressed(lifecycleOwner: LifecycleOwner, onBackPressed: () -> Unit) {
    onBackPressedDispatcher.addCallback(lifecycleOwner) { onBackPressed() }
}

/**
 * Runs [onBackPressed] when back is pressed while this fragment's dialog shows, instead of
 * cancelling the dialog.
 */
public fun DialogFragment.onBackPressed(onBackPressed: () -> Unit) {
    // requireDialog throws when the dialog is not created yet, and viewLifecycleOwner needs the
    // fragment's view, so call this once both exist.
    val dialog = requireDialog()
    if (dialog is ComponentDialog) {
        dialog.onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackPressed() }
    } else {
        // For dialogs without a dispatcher, the listener consumes both the down and up events of
        // back, so the dialog does not cancel. It calls back only on up, so one press fires once.
        dialog.setOnKeyListener { _, keyCode, event ->
            val isBack = keyCode == KeyEvent.KEYCODE_BACK
            if (isBack && event.action == KeyEvent.ACTION_UP) onBackPressed()
            isBack
        }
    }
}

/**
 * The closest parent fragment that handles back presses itself, or else the activity.
 */
public fun Fragment.findOnBackPressedDispatcherOwner(): OnBackPressedDispatcherOwner? {
    var parent = parentFragment
    while (parent != null) {
        // The first ancestor fragment that is an owner wins, even if a more distant one also is.
        if (parent is OnBackPressedDispatcherOwner) return parent
        parent = parent.parentFragment
    }
    // activity is null when the fragment is not attached.
    return activity
}
