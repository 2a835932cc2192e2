/*
 * Answers a device-size question from the context's current configuration, which it reads again on
 * every call.
 */
package nl.garnolin.mcdpg.amalia.util.platform.device

import android.content.Context

/**
 * Facts about the device the SDK adapts its layouts to.
 */
class HardwareInfo(private val context: Context) {
    /**
     * Whether the screen has tablet size: at least 600 dp on its shortest side.
     */
    fun isTabletSize(): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP

    private companion object {
        /**
         * Compared with smallestScreenWidthDp, so a phone 411 dp wide is not a tablet, and a
         * tablet 800 dp wide is.
         */
        const val TABLET_MIN_WIDTH_DP = 600
    }
}
