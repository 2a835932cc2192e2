package nl.garnolin.mcdpg.amalia.common.view.ext

import android.view.View
import android.view.ViewGroup

/** Removes this view from its parent, if it has one, so it can be added to another parent. */
fun View.detachFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}
