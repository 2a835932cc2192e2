/*
 * Wraps a RecyclerView to read its last visible position. Each call reads the layout manager
 * afresh, so a manager swapped in later is picked up.
 */
package nl.garnolin.mcdpg.amalia.common.view.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Finds visible adapter positions of a [RecyclerView] through its current layout manager.
 */
class RecyclerViewPositionHelper private constructor(private val recyclerView: RecyclerView) {

    /**
     * The last visible adapter position, or -1 when nothing is visible or the layout manager is no linear one.
     */
    fun findLastVisibleItemPosition(): Int =
        (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION

    /**
     * The constructor is private, so helpers are made only through createHelper.
     */
    companion object {
        fun createHelper(recyclerView: RecyclerView) = RecyclerViewPositionHelper(recyclerView)
    }
}
