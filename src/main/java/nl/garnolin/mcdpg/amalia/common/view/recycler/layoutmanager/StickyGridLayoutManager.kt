package nl.garnolin.mcdpg.amalia.common.view.recycler.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * The grid layout that [nl.garnolin.mcdpg.amalia.common.view.recycler.BaseRecyclerAdapter] picks when sticky headers
 * are on; it keeps the handler that gives it the adapter's rows.
 */
class StickyGridLayoutManager(
    context: Context,
    spanCount: Int,
    val headerHandler: StickyHeaderHandler,
) : GridLayoutManager(context, spanCount)
