/*
 * Wraps a single-episode podcast embed delegate in a FrameLayout so it can be placed in layouts
 * and configured by id. The delegate fills this view. It is set up when the view attaches to a
 * window and cleaned up when it detaches, so attach and detach drive its lifecycle. The id and an
 * optional extra view-update callback are passed straight through to the delegate.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.podcast.ui.databinding.McdpgViewPodcastSingleEmbedBinding
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component.AmaliaPodcastSingleEmbedViewAndViewModel
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component.AmaliaPodcastSingleEmbedViewState

public class MCDPGPodcastSingleEmbedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AmaliaKoinComponent {
    /**
     * Kept here and copied to the delegate; assigning again, including null, replaces the
     * delegate's callback.
     */
    public var additionalViewUpdates: ((AmaliaPodcastSingleEmbedViewState, McdpgViewPodcastSingleEmbedBinding) -> Unit)? = null
        set(value) {
            field = value
            delegateView.additionalViewUpdates = value
        }

    private val delegateView = AmaliaPodcastSingleEmbedViewAndViewModel(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Uses FrameLayout's addView to add the delegate as a full-size child while this property
        // initializes.
        super.addView(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Setup runs after the superclass call, so the delegate initializes only once the view is
        // attached.
        delegateView.setup()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Passes a reason string to the delegate's cleanup each time the view leaves the window.
        delegateView.cleanup(reason = "View detached")
    }

    public fun setMcId(mcId: String) {
        delegateView.setMcId(mcId = mcId)
    }
}
