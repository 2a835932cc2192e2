/*
 * Lazy property delegates for launch arguments: each reads its bundle on first use and caches the
 * result. Both use the deprecated untyped Bundle.get followed by a cast to the reified T.
 */
package nl.garnolin.mcdpg.amalia.util.platform.arguments

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * The fragment argument [key], read on first access. A missing or mistyped value fails then,
 * unless the property is nullable (a missing value is null).
 */
@Suppress("DEPRECATION")
inline fun <reified T> Fragment.args(key: String): Lazy<T> = lazy {
    // A fragment without an arguments bundle yields null before the cast.
    arguments?.get(key) as T
}

/**
 * The intent extra [key] of the activity, read on first access. A missing or mistyped value fails
 * then, unless the property is nullable (a missing value is null).
 */
@Suppress("DEPRECATION")
inline fun <reified T> Activity.args(key: String): Lazy<T> = lazy {
    // If the intent or its extras are null, the value is null before the cast.
    intent?.extras?.get(key) as T
}
