/*
 * DiffUtil callback over two snapshots of item wrappers: rows are the same item when their
 * contentId values match, and unchanged when their contentHash values match, so DiffUtil can
 * report inserts, removals and changes instead of a full refresh.
 */
package nl.garnolin.mcdpg.amalia.common.view.recycler

import androidx.recyclerview.widget.DiffUtil

import nl.garnolin.mcdpg.amalia.common.view.recycler.wrapper.BaseItemWrapper

class BaseDiffCallback(
    private val oldData: List<BaseItemWrapper<*>>,
    private val newData: List<BaseItemWrapper<*>>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldData.size

    override fun getNewListSize(): Int = newData.size

    override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
        return oldData[oldPos].contentId() == newData[newPos].contentId()
    }

    /**
     * DiffUtil only asks this for pairs that areItemsTheSame already matched.
     */
    override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
        return oldData[oldPos].contentHash() == newData[newPos].contentHash()
    }
}
