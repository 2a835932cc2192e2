/*
 * Wraps a LifecycleOwner's lifecycle behind a private constructor, so ViewBindingLazy gets a
 * lifecycle only through forLifecycleOwner.
 */
package nl.garnolin.mcdpg.amalia.util.platform.viewbinding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * The lifecycle a view binding lives for: when it is destroyed, the binding is dropped, so no
 * views are kept after, for example, a fragment's view is destroyed.
 */
class ViewBindingLifecycle private constructor(internal val lifecycle: Lifecycle) {
    companion object {
        fun forLifecycleOwner(owner: LifecycleOwner): ViewBindingLifecycle = ViewBindingLifecycle(owner.lifecycle)
    }
}
