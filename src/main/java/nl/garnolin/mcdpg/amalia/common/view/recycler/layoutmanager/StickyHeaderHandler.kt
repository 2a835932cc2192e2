/*
 * A fun interface, so an adapter can pass a lambda that returns its row list.
 */
package nl.garnolin.mcdpg.amalia.common.view.recycler.layoutmanager

import nl.garnolin.mcdpg.amalia.common.view.recycler.wrapper.BaseItemWrapper

/**
 * Hands the sticky layout managers the adapter's current rows.
 */
fun interface StickyHeaderHandler {
    fun getAdapterData(): List<BaseItemWrapper<*>>
}
