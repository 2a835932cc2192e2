/*
 * Wraps the playlist adapter behind a small setter API and can let this list keep a drag gesture
 * when it is nested inside another scrolling parent. The adapter is built and attached on the
 * first call of any setter, and each setter forwards to one adapter property. Loading
 * placeholders, description and items compete for the same adapter. setPlaylistItems clears the
 * placeholders before handing over the items so the items can become visible.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.model.AmaliaPodcastPlaylistItemState

/**
 * A [RecyclerView] that supports [AmaliaPodcastPlaylistItemState] and a description
 * that can be shown instead.
 */
internal class AmaliaPodcastPlaylistRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val ensureChildScrollableTouchListener = object : OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Once a drag moves, the parent is told not to take over the gesture. Returning false
            // leaves the event to the normal RecyclerView handling.
            if (e.action == MotionEvent.ACTION_MOVE) {
                rv.parent.requestDisallowInterceptTouchEvent(true)
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            // do nothing
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            // do nothing
        }
    }

    /**
     * Built lazily, so the adapter is attached to this view on the first setter call rather than
     * during construction.
     */
    private val recyclerAdapter by lazy {
        AmaliaPodcastPlaylistRecyclerAdapter(context, this).apply {
            this@AmaliaPodcastPlaylistRecyclerView.adapter = this
        }
    }

    var isNestedRecyclerViewScrollingEnabled: Boolean = false
        set(value) {
            field = value
            if (value) {
                addOnItemTouchListener(ensureChildScrollableTouchListener)
            } else {
                removeOnItemTouchListener(ensureChildScrollableTouchListener)
            }
        }

    fun setDescription(description: String) {
        recyclerAdapter.description = description
    }

    fun setDescriptionVisibility(isShown: Boolean) {
        recyclerAdapter.isDescriptionShown = isShown
    }

    fun setOnItemClickListener(listener: ((AmaliaPodcastPlaylistItemState) -> Unit)) {
        recyclerAdapter.onItemClick = listener
    }

    fun setPlaylistItems(items: List<AmaliaPodcastPlaylistItemState>) {
        setScaffoldVisibility(isShown = false)
        recyclerAdapter.items = items
    }

    fun setScaffoldVisibility(isShown: Boolean) {
        recyclerAdapter.isScaffoldShown = isShown
    }
}
