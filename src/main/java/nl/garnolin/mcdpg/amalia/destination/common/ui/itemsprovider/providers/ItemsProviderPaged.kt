/*
 * Bridges Paging's PagingDataPresenter to Compose state. collectPagingData feeds each new
 * PagingData into the presenter, whose events copy its snapshot into Compose state so that readers
 * recompose. collectLoadStates mirrors the load states the same way. Both suspend functions must
 * be running, as collectAsItemsProvider arranges; otherwise the provider stays empty and reports
 * LoadingInitial.
 */
package nl.garnolin.mcdpg.amalia.destination.common.ui.itemsprovider.providers

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import nl.garnolin.mcdpg.amalia.destination.common.ui.itemsprovider.ItemsProvider

/**
 * [ItemsProvider] over a Paging 3 flow: reading an item tells the presenter it is needed, so the
 * next page loads as the list scrolls towards its end.
 */
class ItemsProviderPaged<T : Any> internal constructor(private val flow: Flow<PagingData<T>>) : ItemsProvider<T> {

    /**
     * The presenter runs on the main UI dispatcher, so the snapshot state is written on the main
     * thread.
     */
    private val presenter = object : PagingDataPresenter<T>(mainContext = AndroidUiDispatcher.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            // On the left is the provider's state property, on the right the presenter's own
            // snapshot(). Every event, whether insert, drop or refresh, replaces the whole copy,
            // so items and itemCount always change together.
            snapshot = snapshot()
        }
    }

    /**
     * Starts from the presenter's empty snapshot. Because it is Compose state, composition reads
     * of it recompose on each event.
     */
    private var snapshot: ItemSnapshotList<T> by mutableStateOf(presenter.snapshot())
    /**
     * Stays null until the presenter emits its first load states, and state reports LoadingInitial
     * meanwhile.
     */
    private var loadStates: CombinedLoadStates? by mutableStateOf(null)

    override val itemCount: Int get() = snapshot.size

    override val state: ItemsProvider.State
        get() {
            // Refresh is checked before append, so the first load wins. For example, refresh Error
            // with append NotLoading gives ErrorInitial, and refresh NotLoading with append
            // Loading gives LoadingMore.
            val states = loadStates ?: return ItemsProvider.State.LoadingInitial
            val refresh = states.refresh
            val append = states.append
            return when {
                refresh is LoadState.Error -> ItemsProvider.State.ErrorInitial(refresh.error)
                refresh is LoadState.Loading -> ItemsProvider.State.LoadingInitial
                append is LoadState.Error -> ItemsProvider.State.ErrorMore(append.error)
                append is LoadState.Loading -> ItemsProvider.State.LoadingMore
                // Reached only when neither refresh nor append is loading or failed; the end flag
                // then chooses AtEnd over Idle.
                append.endOfPaginationReached -> ItemsProvider.State.AtEnd
                else -> ItemsProvider.State.Idle
            }
        }

    override fun get(index: Int): T? {
        // Indexing the presenter marks the index as accessed, which is what lets Paging load the
        // next page near the end. The result is dropped and the item is read from the state copy
        // instead, so Compose tracks the read.
        presenter[index]
        return snapshot[index]
    }

    /**
     * Retries the failed loads of the PagingData currently being presented.
     */
    fun retry() = presenter.retry()

    /**
     * collectLatest cancels presenting the previous PagingData as soon as a new one arrives.
     */
    internal suspend fun collectPagingData() = flow.collectLatest { presenter.collectFrom(it) }

    internal suspend fun collectLoadStates() = presenter.loadStateFlow.filterNotNull().collect { loadStates = it }
}
