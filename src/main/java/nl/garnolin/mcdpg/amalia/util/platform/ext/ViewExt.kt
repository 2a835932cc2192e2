package nl.garnolin.mcdpg.amalia.util.platform.ext

import android.view.View
import android.view.ViewGroup

/**
 * Convenient function to update the layout params of a view
 */
public fun View.updateLayoutParams(
    update: ViewGroup.LayoutParams.() -> ViewGroup.LayoutParams
) {
    // Throws NullPointerException if the view has no layout params yet.
    layoutParams = layoutParams!!.update()
}

/**
 * Measures and lays out this view and its children again at their current size, for views whose
 * own layout requests are not honoured (for example views added inside a Compose or ad container).
 */
public fun View.forceLayoutChildren() {
    measure(
        View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY),
    )
    layout(left, top, right, bottom)
}

/**
 * [View.forceLayoutChildren] for callers that pass the view as an argument.
 */
@JvmName("forceLayoutChildrenOf")
public fun forceLayoutChildren(view: View) {
    view.forceLayoutChildren()
}

/**
 * [view] and all views below it, parents before their children.
 */
public fun getAllViews(view: View): List<View> {
    if (view !is ViewGroup) return listOf(view)
    return listOf(view) + (0 until view.childCount).flatMap { getAllViews(view.getChildAt(it)) }
}
