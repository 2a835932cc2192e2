/*
 * Turns the playlist screen state into the list of row wrappers that BaseRecyclerAdapter displays.
 * Callers set items, description and the click handler, and each of these schedules an update
 * through postPendingUpdate with UPDATE_DELAY. The two visibility flags instead rebuild the rows
 * at once through invalidateData. invalidateData picks one of three layouts: placeholder rows
 * while loading, a single description row, or one clickable row per item, with dividers placed
 * between rows in the first and last cases.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import nl.garnolin.mcdpg.amalia.common.view.recycler.BaseRecyclerAdapter
import nl.garnolin.mcdpg.amalia.common.view.recycler.wrapper.BaseItemWrapper
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.model.AmaliaPodcastPlaylistItemState

internal class AmaliaPodcastPlaylistRecyclerAdapter(
    context: Context,
    recyclerView: RecyclerView
) : BaseRecyclerAdapter(context, recyclerView) {

    companion object {

        /**
         * Number of placeholder rows built while isScaffoldShown is true.
         */
        private const val AMOUNT_OF_SCAFFOLD_ITEMS = 4

        private const val UPDATE_DELAY = 5L
    }

    var items: List<AmaliaPodcastPlaylistItemState> = listOf()
        set(value) {
            field = value
            postPendingUpdate(delay = UPDATE_DELAY)
        }

    var description: String = ""
        set(value) {
            field = value
            postPendingUpdate(delay = UPDATE_DELAY)
        }

    var onItemClick: ((AmaliaPodcastPlaylistItemState) -> Unit) = {}
        set(value) {
            field = value
            postPendingUpdate(delay = UPDATE_DELAY)
        }

    var isDescriptionShown = false
        set(value) {
            field = value
            invalidateData()
        }

    var isScaffoldShown = false
        set(value) {
            field = value
            invalidateData()
        }

    // Places a divider after every wrapper except the last one
    private fun List<BaseItemWrapper<*>>.enrichDividers(): List<BaseItemWrapper<*>> {
        val result = mutableListOf<BaseItemWrapper<*>>()
        for (wrapper in this) {
            result.add(wrapper)
            if (last() != wrapper) {
                result.add(AmaliaPodcastPlaylistItemDividerWrapper())
            }
        }
        return result.toList()
    }

    override fun invalidateData() {
        setData(
            when {
                isScaffoldShown -> (1..AMOUNT_OF_SCAFFOLD_ITEMS).map { AmaliaPodcastPlaylistScaffoldItemWrapper() }.enrichDividers()
                isDescriptionShown -> listOf(AmaliaPodcastPlaylistDescriptionWrapper(description))
                else -> items.map { item ->
                    AmaliaPodcastPlaylistItemWrapper(
                        item = item,
                        onClick = { onItemClick(item) }
                    )
                }.enrichDividers()
            }
        )
    }
}
