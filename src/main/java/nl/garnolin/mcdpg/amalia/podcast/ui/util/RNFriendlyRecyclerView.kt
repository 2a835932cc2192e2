/*
 * A recycler view that, besides the normal layout request, posts one deferred pass that re-runs
 * layout and onLayout with the view's current bounds.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.util

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

open class RNFriendlyRecyclerView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    // True while a pass is queued, so further requests before it runs post nothing more.
    private var requestedLayout: Boolean = false

    override fun requestLayout() {
        super.requestLayout()
        if (!requestedLayout) {
            requestedLayout = true
            post {
                requestedLayout = false
                layout(left, top, right, bottom)
                onLayout(false, left, top, right, bottom)
            }
        }
    }
}
