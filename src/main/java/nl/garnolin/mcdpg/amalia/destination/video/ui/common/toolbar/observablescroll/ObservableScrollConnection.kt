/*
 * Tracks a running vertical offset from the scroll deltas reported by child scrollables, kept in
 * Compose state so readers recompose on change.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar.observablescroll

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class ObservableScrollConnection(
    initialOffset: Float = 0f
) : NestedScrollConnection {

    /**
     * Mutable state lets composables reading offset recompose whenever a scroll updates it.
     */
    private var offsetState: MutableState<Float> = mutableStateOf(initialOffset)

    val offset
        get() = offsetState.value

    private fun setOffset(value: Float) {
        offsetState.value = value
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
        super.onPostFling(consumed, available)

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // Subtracts the consumed vertical delta and clamps at zero. From offset 10, consumed.y 25
        // gives -15, stored as 0, and consumed.y -25 gives 35. The default return consumes
        // nothing, so the observed scroll is unaffected.
        setOffset((offset - consumed.y).coerceAtLeast(0f))
        return super.onPostScroll(consumed, available, source)
    }

    override suspend fun onPreFling(available: Velocity): Velocity = super.onPreFling(available)

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        super.onPreScroll(available, source)
}
