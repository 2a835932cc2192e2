/*
 * Draws the top bar of a bottom sheet: a full-width row at least 56 dp tall, with a small rounded
 * drag handle centred and caller-supplied actions aligned to the end. Two equal-weight sides keep
 * the handle centred whatever width the actions take. Only dragHandleColor is read from the
 * colors.
 */
package nl.garnolin.mcdpg.amalia.common.compose.sheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun AmaliaBottomSheetTopBar(
    colors: AmaliaBottomSheetColors,
    actions: @Composable (RowScope.() -> Unit)
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(
                minHeight = TopBarHeight
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This weight-1 spacer balances the weight-1 actions row, so the 40 dp handle stays
        // centred; without it the handle would sit at the start.
        Spacer(Modifier.weight(1f))
        // Since the row aligns children to the top, this padding puts the handle 10 dp below the
        // top edge.
        HandleIcon(color = colors.dragHandleColor, modifier = Modifier.padding(top = DragHandleTopPadding))
        // With no actions this row is empty but still takes its half of the leftover width.
        Row(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f)
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
            content = actions
        )
    }
}

@Composable
private fun HandleIcon(
    color: Color,
    modifier: Modifier = Modifier,
) {
    // RoundedCornerShape(100) means 100 percent corners, turning the 40 by 4 dp box into a pill.
    Box(
        modifier = modifier
            .size(DragHandleWidth, DragHandleHeight)
            .background(
                color = color,
                shape = RoundedCornerShape(100)
            )
    )
}

@Preview
@Composable
fun PreviewAmaliaBottomSheetTopBar(){
    AmaliaBottomSheetTopBar(colors = AmaliaBottomSheetDefaults.colors()) {}
}

/**
 * Minimum height only, so taller actions can grow the bar.
 */
private val TopBarHeight = 56.dp
private val DragHandleTopPadding = 10.dp
private val DragHandleHeight = 4.dp
private val DragHandleWidth = 40.dp
