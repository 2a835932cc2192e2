/*
 * Sorts the current window width into four size classes and hands the result to composables
 * through a composition local; the provider must wrap any content that reads it.
 */
package nl.garnolin.mcdpg.amalia.common.compose.device

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Width class of the window: Small below 600 dp (phones upright), Medium below 840 dp, Large below
 * 1200 dp and ExtraLarge from 1200 dp.
 */
enum class AmaliaDeviceSize {
    Small,
    Medium,
    Large,
    ExtraLarge;

    companion object {
        /**
         * Each bound belongs to the larger class: 599 dp is Small, 600 is Medium, 840 is Large and
         * 1200 is ExtraLarge, while a width of 700 dp gives Medium.
         */
        fun fromWidth(widthDp: Int): AmaliaDeviceSize =
            when {
                widthDp < 600 -> Small
                widthDp < 840 -> Medium
                widthDp < 1200 -> Large
                else -> ExtraLarge
            }
    }
}

/** Width class of the window being composed; provided by [AmaliaDeviceSizeProvider]. */
val LocalAmaliaDeviceSize = staticCompositionLocalOf<AmaliaDeviceSize> {
    error("No AmaliaDeviceSize provided: wrap the content in AmaliaDeviceSizeProvider")
}

/** Provides [LocalAmaliaDeviceSize] from the current window width; follows rotation and resizing. */
@Composable
fun AmaliaDeviceSizeProvider(content: @Composable () -> Unit) {
    // screenWidthDp is the current width, so rotating a phone can move it up a class.
    val size = AmaliaDeviceSize.fromWidth(LocalConfiguration.current.screenWidthDp)
    CompositionLocalProvider(LocalAmaliaDeviceSize provides size, content = content)
}
