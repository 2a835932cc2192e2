package nl.garnolin.mcdpg.amalia.util.platform.ext

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * Returns the value of an extra. If there's no extra with the given key or the value is not of the given type,
 * the given defaultValue will be returned. Will throw an exception if that defaultValue is null as well.
 */
public inline fun <reified T> Activity.extra(key: String, defaultValue: T? = null): Lazy<T> = lazy {
    (intent?.extras?.get(key) as? T ?: defaultValue) ?: throw IllegalArgumentException(key)
}

/**
 * Returns the value of an extra. If there's no extra with the given key or the value is not of the given type,
 * the given defaultValue (which may be null) will be returned.
 */
public inline fun <reified T> Activity.extraOrNull(key: String, defaultValue: T? = null): Lazy<T?> = lazy {
    (intent?.extras?.get(key) as? T ?: defaultValue)
}

/**
 * Find all views starting from the 'android.R.id.content' view root with a given selector.
 */
public fun Activity.findViewsBySelector(
    filter: (view: View) -> Boolean
): List<View> = getAllViews(getAndroidContentRoot()).filter(filter)

/**
 * Convenience wrapper for findViewById in activity context to get the native android content root.
 */
public fun Activity.getAndroidContentRoot(): ViewGroup {
    // Before setContentView has attached content, this lookup can return null, which fails against
    // the non-null ViewGroup return type. findViewsBySelector inherits the same requirement.
    return findViewById<ViewGroup>(android.R.id.content)
}
