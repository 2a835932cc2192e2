/*
 * Base RecyclerView adapter that renders a list of item wrappers, each of which supplies its
 * layout, span and binding. The constructor installs a linear, grid or sticky-header layout
 * manager chosen by maxSpan and stickyHeadersEnabled. It also adds a scroll listener that asks the
 * load-more listener for the next page once a LoadMoreWrapper row is visible. Every data change
 * goes through setData, which diffs the old and new lists with BaseDiffCallback and then clears
 * loadingMore. Subclasses drive it through the protected setters and override invalidateData to
 * rebuild their rows.
 */
package nl.garnolin.mcdpg.amalia.common.view.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import nl.garnolin.mcdpg.amalia.common.view.recycler.layoutmanager.StickyGridLayoutManager
import nl.garnolin.mcdpg.amalia.common.view.recycler.layoutmanager.StickyHeaderHandler
import nl.garnolin.mcdpg.amalia.common.view.recycler.layoutmanager.StickyXLayoutManager
import nl.garnolin.mcdpg.amalia.common.view.recycler.wrapper.BaseItemWrapper
import nl.garnolin.mcdpg.amalia.common.view.recycler.wrapper.LoadMoreWrapper
import nl.garnolin.mcdpg.amalia.util.platform.timer.KillableTimer

open class BaseRecyclerAdapter @JvmOverloads constructor(
    private val context: Context,
    recyclerView: RecyclerView,
    maxSpan: Int = 1,
    stickyHeadersEnabled: Boolean = false,
    private val loadingWrapper: BaseItemWrapper<*>? = null,
    private val emptyWrapper: BaseItemWrapper<*>? = null
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * setData replaces this with a new list instead of editing it in place, so the old reference
     * stays an intact snapshot for the diff.
     */
    private var data: MutableList<BaseItemWrapper<*>> = mutableListOf()
    /**
     * Rows saved by setLoading(true) and restored by setLoading(false).
     */
    private var previousData: List<BaseItemWrapper<*>> = emptyList()

    // extra boolean to show whether the items stream has ended.
    protected var isEndReached: Boolean = false
        set(value) {
            field = value
            // Any change of the flag asks the subclass to rebuild its rows.
            invalidateData()
        }

    /**
     * When true, setData follows the diff with a full notifyDataSetChanged.
     */
    private var forceNotifyDataSetChanged: Boolean = false
    private val inflater = LayoutInflater.from(context)
    private var onRecyclerClickListener: OnRecyclerClickListener? = null
    private val posHelper = RecyclerViewPositionHelper.createHelper(recyclerView)
    private var loadMoreListener: OnLoadMoreListener? = null

    private var isLoading = false
    /**
     * Blocks further load-more requests until setData or setLoadingMore(false) clears it.
     */
    private var loadingMore = false

    private var timer: KillableTimer? = null

    /**
     * start from page 1, increased each time the load-more listener accepts a request
     */
    private var page = 1

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            // Runs on every scroll event, but only while a listener is set and no load-more
            // request is pending.
            loadMoreListener?.takeIf { loadingMore.not() }?.also { loadMoreListener ->
                val lastVisibleItemPos = posHelper.findLastVisibleItemPosition()
                // -1 means no item is visible; a request starts only when the last visible row is
                // a LoadMoreWrapper.
                if (lastVisibleItemPos > -1 && data[lastVisibleItemPos] is LoadMoreWrapper) {
                    // Set before calling the listener so that later scroll events do not request
                    // the same page again.
                    loadingMore = true
                    // The page advances only when the listener accepts, so a refused request
                    // leaves the same page for the next attempt.
                    if (loadMoreListener.onLoadMore(page)) {
                        page++
                    }
                }
            }
        }
    }

    init {
        recyclerView.layoutManager = getLayoutManager(context, stickyHeadersEnabled, maxSpan)
        recyclerView.addOnScrollListener(scrollListener)
    }

    private fun getDefaultLayoutManager(context: Context, span: Int): RecyclerView.LayoutManager = when (span) {
        // Span 0 gives a vertical list; any other value, including the default 1, gives a grid
        // with that many spans.
        0 -> LinearLayoutManager(context)
        else ->
            GridLayoutManager(context, span).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // A position with no item takes the full span count, so with span 3 it fills a
                    // whole row.
                    override fun getSpanSize(position: Int): Int = getItem(position)?.span ?: span
                }
            }
    }

    private fun getLayoutManager(
        context: Context,
        stickyHeadersEnabled: Boolean,
        span: Int
    ): RecyclerView.LayoutManager = if (stickyHeadersEnabled) getStickyLayoutManager(context, span) else getDefaultLayoutManager(context, span)

    private fun getStickyLayoutManager(
        context: Context,
        span: Int
    ): RecyclerView.LayoutManager {
        // The lambda reads the data property each time it is called, so the handler sees whatever
        // list setData installed last.
        val callback = StickyHeaderHandler { data }
        return when (span) {
            0 -> StickyXLayoutManager(context, callback)
            else -> StickyGridLayoutManager(context, span, callback)
                .apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int = getItem(position)?.span ?: span
                    }
                }
        }
    }

    protected fun setForceNotifyDataSetChanged(b: Boolean) {
        forceNotifyDataSetChanged = b
    }

    protected fun setData(wrapper: BaseItemWrapper<*>) {
        setData(listOf(wrapper))
    }

    protected fun setOnRecyclerClickListener(onRecyclerClickListener: OnRecyclerClickListener?) {
        this.onRecyclerClickListener = onRecyclerClickListener
        // refresh
        if (data.isNotEmpty()) {
            // A full refresh makes already-bound rows get the new listener, since it is only
            // attached in onBindViewHolder.
            notifyDataSetChanged()
        }
    }

    protected fun setLoadMoreListener(mLoadMoreListener: OnLoadMoreListener?) {
        this.loadMoreListener = mLoadMoreListener
    }

    protected fun setLoadingMore(loadingMore: Boolean) {
        this.loadingMore = loadingMore
    }

    protected fun setLoading(isLoading: Boolean) {
        // Without a loading wrapper, the loading state is neither tracked nor shown.
        if (loadingWrapper == null) {
            return
        }
        this.isLoading = isLoading
        when {
            isLoading -> {
                // The current rows are saved and replaced by the single loading row;
                // setLoading(false) puts them back through setData.
                previousData = data
                setData(listOf(loadingWrapper))
            }
            else -> setData(previousData)
        }
    }

    protected fun showEmpty() {
        // Ignored while loading, so the empty row cannot replace the loading row.
        if (emptyWrapper != null && isLoading.not()) {
            setData(listOf(emptyWrapper))
        }
    }

    fun postPendingUpdate(delay: Long) {
        // The previous timer is killed before a new one is made to run invalidateData after the
        // delay.
        timer?.kill()
        timer = KillableTimer(delay) {
            invalidateData()
        }
    }

    /**
     * Hook for subclasses; the base version does nothing, so isEndReached and postPendingUpdate
     * have no visible effect unless it is overridden.
     */
    open fun invalidateData() {}

    /**
     * viewType is the item's layout resource id from getItemViewType, inflated here as a
     * data-binding layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return BaseViewHolder(
            DataBindingUtil.inflate(inflater, viewType, parent, false),
            context,
            this
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // A position outside data binds nothing; otherwise the wrapper fills the binding, then
        // onPopulate runs, then the click listener is attached if one is set.
        getItem(position)?.let { item ->
            @Suppress("UNCHECKED_CAST") (item as BaseItemWrapper<ViewDataBinding>).populate(holder.binding)
            onPopulate(item, holder.binding)
            onRecyclerClickListener?.let { onRecyclerClickListener ->
                holder.setOnRecyclerClickListener(onRecyclerClickListener)
            }
        }
    }

    /**
     * Rows that share a layout share view holders; a missing item gives view type 0.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.layout ?: 0

    fun getItem(position: Int): BaseItemWrapper<*>? = data.getOrNull(position)

    override fun getItemCount() = data.size

    protected fun addData(position: Int, item: BaseItemWrapper<*>) {
        // A copy is changed before setData, so the diff compares the old rows with the new ones.
        setData(data.toMutableList().apply { add(position, item) })
    }

    protected fun addData(wrapper: BaseItemWrapper<*>) {
        setData(data.toMutableList().apply { add(wrapper) })
    }

    protected fun clearData() {
        // Clearing a copy lets the diff report every old row as removed.
        setData(data.toMutableList().apply { clear() })
    }

    protected open fun onPopulate(wrapper: BaseItemWrapper<*>, binding: ViewDataBinding) {}

    protected fun setData(wrappers: List<BaseItemWrapper<*>>) {
        val oldData = data
        this.data = wrappers.toMutableList()
        // oldData is the untouched previous list, and false turns off move detection in the diff.
        val diffResult = DiffUtil.calculateDiff(BaseDiffCallback(oldData, data), false)
        diffResult.dispatchUpdatesTo(this)
        // A full refresh on top of the diff rebinds every visible row.
        if (forceNotifyDataSetChanged) {
            notifyDataSetChanged()
        }
        // Any data change ends the pending load-more request, so the scroll listener can fire
        // again.
        loadingMore = false
    }
}
