/*
 * Adds a fragment to a container at most once per tag. A lookup by tag guards a replace
 * transaction, so repeated calls, such as after recreation, leave the existing fragment alone.
 */
package nl.garnolin.mcdpg.amalia.util.platform.ext

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows a fragment of [fragmentClass] with [arguments] in [containerId] under [tag]. When a fragment
 * with that tag is already there (for example after a configuration change), it is kept.
 */
public fun FragmentManager.show(
    tag: String,
    @IdRes containerId: Int,
    fragmentClass: Class<out Fragment>,
    arguments: Bundle?,
) {
    if (findFragmentByTag(tag) != null) return
    beginTransaction()
        .replace(containerId, fragmentClass, arguments, tag)
        .commit()
}
