/*
 * Sorts a display into a size class by its smallest width in dp.
 */
package layout

import device.DisplayInfo

/** Picks the layout size class of a display. */
object Layouts {

    private const val MEDIUM_MIN_WIDTH_DP = 600
    private const val LARGE_MIN_WIDTH_DP = 840

    /**
     * The larger bound is checked first. For example, 700dp fails 840 and passes 600, giving
     * MEDIUM; 840dp or more is LARGE, and anything under 600dp is SMALL.
     */
    fun sizeClass(displayInfo: DisplayInfo): SizeClass = when {
        displayInfo.smallestWidthDp >= LARGE_MIN_WIDTH_DP -> SizeClass.LARGE
        displayInfo.smallestWidthDp >= MEDIUM_MIN_WIDTH_DP -> SizeClass.MEDIUM
        else -> SizeClass.SMALL
    }
}
