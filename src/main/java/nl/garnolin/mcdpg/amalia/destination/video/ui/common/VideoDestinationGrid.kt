/*
 * Lays out video destination content in a vertical lazy grid with a fixed column count read from
 * LocalVideoDestinationColumnCount. The grid passes that count to the content lambda, and
 * gridPadding reads the same local, so items and padding agree on the column count.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import nl.garnolin.mcdpg.amalia.destination.video.ui.local.LocalVideoDestinationColumnCount

@Composable
internal fun VideoDestinationGrid(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp, 0.dp),
    userScrollEnabled: Boolean = true,
    state: LazyGridState = rememberLazyGridState(),
    content: LazyGridScope.(columnCount: Int) -> Unit
) {
    val columnCount = LocalVideoDestinationColumnCount.current
    LazyVerticalGrid(
        modifier = modifier,
        contentPadding = contentPadding,
        state = state,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        userScrollEnabled = userScrollEnabled,
        columns = GridCells.Fixed(columnCount)
    ) {
        content(columnCount)
    }
}

// Adds horizontal padding to items in the outer columns of the grid.
internal fun Modifier.gridPadding(index: Int, horizontal: Dp = Dp.Hairline): Modifier {
    // composed lets this modifier read a composition local at the point where it is applied.
    return composed {
        val columnCount = LocalVideoDestinationColumnCount.current
        // Index is taken as a column position: with 3 columns, 0 gets start padding, 2 gets end
        // padding and 1 none; one column always gets 10.dp on both sides, ignoring horizontal.
        when {
            columnCount == 1 -> padding(horizontal = 10.dp)
            index == 0 -> padding(start = horizontal)
            index == columnCount - 1 -> padding(end = horizontal)
            else -> this
        }
    }
}
