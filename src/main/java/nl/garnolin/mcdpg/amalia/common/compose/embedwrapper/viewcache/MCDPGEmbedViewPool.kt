/*
 * Reuses views per string key: borrowView marks a free view as locked or creates and stores a new
 * one, and returnView unlocks it so a later borrow for that key can reuse it.
 */
package nl.garnolin.mcdpg.amalia.common.compose.embedwrapper.viewcache

import android.view.View

class MCDPGEmbedViewPool {
    private val cache: MutableMap<String, List<View>> = LinkedHashMap<String, List<View>>()
    private val lockedViews = mutableSetOf<View>()

    private fun getViews(key: String): List<View> = this.cache.get(key) ?: emptyList()

    private fun lock(view: View) {
        this.lockedViews.add(element = view)
    }

    private fun unlock(view: View) {
        this.lockedViews.remove(element = view)
    }

    fun borrowView(
        key: String,
        create: () -> View,
    ): View {
        val views: List<View> = this.getViews(key = key)
        // With views [a, b] and a locked, b is picked.
        val view = views.firstOrNull { !this.lockedViews.contains(it) }

        view?.let {
            this.lock(view = view)

            return view
        }

        // no free view for this key: create one and add it to the pool
        val newView = create()

        // The key's list only grows; views are never removed.
        this.cache.put(key = key, value = views + newView)
        this.lock(view = newView)

        return newView
    }

    fun returnView(view: View) {
        this.unlock(view = view)
    }
}
