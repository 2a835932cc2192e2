/*
 * Context helpers: walking wrapper chains to the hosting ComponentActivity, and resolving a colour
 * attribute against the context's theme.
 */
package nl.garnolin.mcdpg.amalia.util.platform.ext

import android.content.Context
import android.content.ContextWrapper
import android.util.TypedValue
import androidx.activity.ComponentActivity
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/**
 * The activity this context belongs to, found through any context wrappers around it.
 *
 * @throws IllegalStateException when the context is not part of a ComponentActivity
 */
public fun Context.requireComponentActivity(): ComponentActivity {
    var context: Context = this
    while (context !is ComponentActivity) {
        // Each step unwraps one ContextWrapper. A base that is neither an activity nor a wrapper,
        // as under an application context, ends the search with the exception.
        context = (context as? ContextWrapper)?.baseContext
            ?: throw IllegalStateException("$this is not attached to a ComponentActivity")
    }
    return context
}

/**
 * The colour the theme of this context sets for the attribute [attr].
 */
@ColorInt
public fun Context.getColorFromAttr(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    // true resolves references to the final value, so data holds the colour as a packed ARGB int.
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}
