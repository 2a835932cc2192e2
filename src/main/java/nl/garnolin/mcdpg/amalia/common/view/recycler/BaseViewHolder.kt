/*
 * Holds the data binding for one recycler row and forwards clicks and long clicks on that row to
 * one listener that can be set or cleared. Each event carries the row's current adapter position,
 * this holder, the view, the item wrapper and an optional extra value.
 */
package nl.garnolin.mcdpg.amalia.common.view.recycler

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import nl.garnolin.mcdpg.amalia.common.view.recycler.wrapper.BaseItemWrapper

class BaseViewHolder<Binding : ViewDataBinding>(
    var binding: Binding,
    var context: Context,
    var adapter: BaseRecyclerAdapter?
) : RecyclerView.ViewHolder(binding.root) {

    private var clickListener: OnRecyclerClickListener? = null

    @JvmOverloads
    fun onClick(view: View?, wrapper: BaseItemWrapper<*>?, extra: Any? = null) {
        // The position is read when the click happens, so it reflects any moves since binding.
        // With no listener set, the click is ignored.
        clickListener?.onItemClicked(
            bindingAdapterPosition, this, view, wrapper, extra
        )
    }

    @JvmOverloads
    fun onLongClick(view: View?, wrapper: BaseItemWrapper<*>?, extra: Any? = null): Boolean {
        // With no listener set, this returns false, meaning the long click is not consumed.
        return clickListener?.onItemLongClicked(
            bindingAdapterPosition, this, view, wrapper, extra
        ) ?: false
    }

    // Notifies the listener, but the consumed result is always the given one
    @JvmOverloads
    fun onLongClick(
        view: View?,
        wrapper: BaseItemWrapper<*>?,
        extra: Any? = null,
        overrideConsumed: Boolean
    ): Boolean {
        clickListener?.onItemLongClicked(
            bindingAdapterPosition, this, view, wrapper, extra
        )
        return overrideConsumed
    }

    fun setOnRecyclerClickListener(listener: OnRecyclerClickListener?) {
        // Passing null detaches the listener, so later clicks are ignored and long clicks return
        // false.
        clickListener = listener
    }
}
