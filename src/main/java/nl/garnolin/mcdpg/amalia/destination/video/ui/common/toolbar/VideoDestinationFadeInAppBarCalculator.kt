package nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar

import kotlin.math.min

/**
 * Calculates the alpha values for the video destination top bars
 * and the offset value for the video destination top bar.
 */
class VideoDestinationFadeInAppBarCalculator {
    /**
     * Calculates [Float] of the app bar background state alpha value.
     * Fades the background in with scroll.
     *
     * @param scrollDistance [Float] The distance scrolled vertically.
     * @param toolbarHeight [Int] The measured height of the app bar.
     * @return [Float] The alpha value for the app bar background, clamped between 0 and 1.
     */
    fun calculateBackgroundAlpha(
        scrollDistance: Float,
        toolbarHeight: Int
    ): Float {
        if (toolbarHeight == 0) return 1f
        // A zero height means it has not been measured yet, so return fully opaque before
        // dividing. Example: height 100 and scroll 100 give 100 * (0.5 / 100) = 0.5, and full
        // opacity is reached at scroll 200.
        return (scrollDistance * (TOOLBAR_BACKGROUND_FADE_IN_SPEED / toolbarHeight)).coerceIn(0f, 1f)
    }

    /**
     * Calculates the alpha value for the content of the app bar.
     * Fades out the content when the toolbar collapses.
     *
     * @param enableCollapse [Boolean] Whether the content fade-out is enabled.
     * @param toolbarHeight [Int] The measured height of the app bar.
     * @param scrollDistance [Float] The distance scrolled vertically.
     * @return [Float] The alpha value for the content, clamped to at least 0.
     */
    fun calculateContentAlpha(
        enableCollapse: Boolean,
        toolbarHeight: Int,
        scrollDistance: Float
    ): Float {
        if (!enableCollapse) return 1f
        if (toolbarHeight == 0) return 1f
        // Example: height 100 and scroll 100 give 1 - 0.5 = 0.5, and the content is invisible from
        // scroll 200. Only the lower bound is clamped, so a negative scroll yields a value above
        // 1.
        return (1f - scrollDistance * (TOOLBAR_CONTENT_FADE_OUT_FACTOR / toolbarHeight)).coerceAtLeast(
            0f
        )
    }

    /**
     * Calculates the maximum relevant scroll distance.
     *
     * This is the toolbar height divided by the smallest of the collapse,
     * background fade-in and content fade-out factors.
     */
    fun getMaxRelevantScrollDistance(toolbarHeight: Int): Float {
        // This evaluates to height / 0.25, so height 100 gives 400. At that distance the offset
        // reaches 100, while both alphas already settled at scroll 200.
        return toolbarHeight / min(0.25f, min(0.50f, (1f / 2f)))
    }

    /**
     * Calculates the vertical offset for the app bar, if enabled.
     *
     * @return [Int] The vertical offset in pixels, 0 when disabled.
     */
    fun calculateOffset(
        enableCollapse: Boolean,
        scrollDistance: Float
    ): Int {
        if (!enableCollapse) return 0
        // toInt truncates toward zero, so scroll 10 gives an offset of 2 and scroll 3 gives 0.
        return (scrollDistance * 0.25f).toInt()
    }

    /**
     * Each factor scales against the toolbar height, so a larger factor finishes its effect in
     * less scroll.
     */
    companion object {
        private const val TOOLBAR_BACKGROUND_FADE_IN_SPEED = 0.5f
        private const val TOOLBAR_COLLAPSE_FACTOR = 0.25f
        private const val TOOLBAR_CONTENT_FADE_OUT_FACTOR = 0.5f
    }
}
