/*
 * Click contract between view holders and screens. The holder passes its position, itself, the
 * clicked view and the row's wrapper plus an extra, and the last three may be null.
 */
package nl.garnolin.mcdpg.amalia.common.view.recycler

import android.view.View
import nl.garnolin.mcdpg.amalia.common.view.recycler.wrapper.BaseItemWrapper

/**
 * Receives the clicks that a [BaseViewHolder] reports for its row.
 */
interface OnRecyclerClickListener {
    fun onItemClicked(position: Int, holder: BaseViewHolder<*>, view: View?, wrapper: BaseItemWrapper<*>?, extra: Any?)

    /**
     * Returns whether the long click is consumed.
     */
    fun onItemLongClicked(position: Int, holder: BaseViewHolder<*>, view: View?, wrapper: BaseItemWrapper<*>?, extra: Any?): Boolean
}
