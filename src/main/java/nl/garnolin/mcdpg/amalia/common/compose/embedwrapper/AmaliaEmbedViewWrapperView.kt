/*
 * FrameLayout holding at most one embedded child: setEmbed clears existing children and reparents
 * the given view here.
 */
package nl.garnolin.mcdpg.amalia.common.compose.embedwrapper

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class AmaliaEmbedViewWrapperView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun removeEmbed() {
        removeAllViews()
    }

    fun setEmbed(view: View) {
        removeEmbed()

        // detach from the current parent, if any
        (view.parent as? ViewGroup)?.removeView(view)

        // addView throws if the view still has a parent, hence the detach above.
        addView(view)
    }
}
