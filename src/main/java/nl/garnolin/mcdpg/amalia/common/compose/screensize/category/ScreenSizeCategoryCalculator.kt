/*
 * Maps a width to one of three categories by two thresholds, checked from the smallest up.
 */
package nl.garnolin.mcdpg.amalia.common.compose.screensize.category

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Tells the [ScreenSizeCategory] of a screen from its horizontal width. */
class ScreenSizeCategoryCalculator {
    fun calculate(width: Dp): ScreenSizeCategory = when {
        // The bound is exclusive, so exactly 600 dp is Medium.
        width < 600.dp -> ScreenSizeCategory.Compact
        width < 840.dp -> ScreenSizeCategory.Medium
        else -> ScreenSizeCategory.Expanded
    }
}
