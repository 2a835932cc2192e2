package nl.garnolin.mcdpg.amalia.common.compose.screensize

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The horizontal width of a screen in its current orientation. */
class ScreenSizeDimensionCalculator {
    fun width(widthDp: Int): Dp = widthDp.dp
}
