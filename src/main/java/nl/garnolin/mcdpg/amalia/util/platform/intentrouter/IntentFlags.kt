/*
 * Adds FLAG_ACTIVITY_NEW_TASK unless an activity turns up while unwrapping the context's
 * baseContext chain, so a theme wrapper around an activity still counts as that activity; the
 * intent routers call it before every start.
 */
package nl.garnolin.mcdpg.amalia.util.platform.intentrouter

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent

/**
 * Starting an activity from a context that is not an activity needs a new task.
 */
internal fun Intent.addNewTaskFlagOutsideActivity(context: Context): Intent = apply {
    var current: Context? = context
    while (current is ContextWrapper) {
        if (current is Activity) return@apply
        current = current.baseContext
    }
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
