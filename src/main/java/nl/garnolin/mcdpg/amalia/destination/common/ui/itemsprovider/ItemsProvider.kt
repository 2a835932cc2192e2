/*
 * Defines a read-only view of list items, possibly loaded in pages, that lazy lists and grids can
 * render without knowing where the items come from. collectAsItemsProvider turns a Paging flow
 * into such a view bound to the composition. The items and itemsIndexed helpers feed the view into
 * LazyListScope and LazyGridScope, passing null for items not yet loaded.
 */
package nl.garnolin.mcdpg.amalia.destination.common.ui.itemsprovider

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import nl.garnolin.mcdpg.amalia.destination.common.ui.itemsprovider.providers.ItemsProviderPaged

/**
 * The items of a list that may load in pages: how many there are, the item at an index (null while
 * it loads) and where loading stands.
 */
interface ItemsProvider<out T : Any> {
    val itemCount: Int
    val state: State

    operator fun get(index: Int): T?

    sealed interface State {
        // The Initial variants belong to the first load and the More variants to loading further
        // items. The error variants keep the cause for display or retry.
        data object Idle : State
        data object LoadingInitial : State
        data object LoadingMore : State
        data object AtEnd : State
        data class ErrorInitial(val e: Throwable) : State
        data class ErrorMore(val e: Throwable) : State
    }
}

/**
 * Collects the paged flow for as long as the caller stays in the composition.
 */
@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsItemsProvider(): ItemsProviderPaged<T> {
    // remember keyed on the flow keeps one provider per flow instance. Passing a new flow object
    // builds a new provider and restarts both collectors.
    val provider = remember(this) { ItemsProviderPaged(this) }
    // Two separate effects are needed because each collection suspends until cancelled. Both stop
    // when the caller leaves the composition or the provider changes.
    LaunchedEffect(provider) { provider.collectPagingData() }
    LaunchedEffect(provider) { provider.collectLoadStates() }
    return provider
}

/**
 * Each item's content reads the provider during composition, so an index whose item is still
 * loading gets null and the caller must draw a placeholder.
 */
fun <T : Any> LazyListScope.items(
    itemsProvider: ItemsProvider<T>,
    itemContent: @Composable LazyItemScope.(T?) -> Unit,
) = items(itemsProvider.itemCount) { index -> itemContent(itemsProvider[index]) }

/**
 * A span callback, when given, receives the same possibly-null item as the content; without one
 * the grid's default span of one cell applies.
 */
fun <T : Any> LazyGridScope.itemsIndexed(
    itemsProvider: ItemsProvider<T>,
    span: (LazyGridItemSpanScope.(index: Int, item: T?) -> GridItemSpan)? = null,
    itemContent: @Composable LazyGridItemScope.(index: Int, item: T?) -> Unit,
) = items(
    count = itemsProvider.itemCount,
    span = span?.let { { index -> it(index, itemsProvider[index]) } },
) { index -> itemContent(index, itemsProvider[index]) }
