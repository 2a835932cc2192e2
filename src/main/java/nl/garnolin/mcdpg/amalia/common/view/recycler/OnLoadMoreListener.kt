/*
 * Callback for paging a list one page number at a time.
 */
package nl.garnolin.mcdpg.amalia.common.view.recycler

/**
 * Asked for the next page when the list's load-more row comes into view; returns whether it takes the request.
 */
fun interface OnLoadMoreListener {
    fun onLoadMore(page: Int): Boolean
}
