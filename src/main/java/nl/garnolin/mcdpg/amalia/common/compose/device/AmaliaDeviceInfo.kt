/*
 * Gives composables the device's tablet flag and orientation through a composition local,
 * recomputed from the current configuration. Content must sit inside the provider, because reading
 * the local without one throws.
 */
package nl.garnolin.mcdpg.amalia.common.compose.device

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration

enum class AmaliaDeviceOrientation {
    Portrait,
    Landscape
}

/**
 * Whether the device is a tablet (its smallest side is at least 600 dp) and how it is held.
 */
data class AmaliaDeviceInfo(
    val isTablet: Boolean,
    val orientation: AmaliaDeviceOrientation,
)

/** The device being composed for; provided by [AmaliaDeviceInfoProvider]. */
val LocalAmaliaDeviceInfo = staticCompositionLocalOf<AmaliaDeviceInfo> {
    error("No AmaliaDeviceInfo provided: wrap the content in AmaliaDeviceInfoProvider")
}

/** Provides [LocalAmaliaDeviceInfo] from the current configuration; follows rotation. */
@Composable
fun AmaliaDeviceInfoProvider(content: @Composable () -> Unit) {
    val configuration = LocalConfiguration.current
    val info = AmaliaDeviceInfo(
        isTablet = configuration.smallestScreenWidthDp >= 600,
        orientation = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AmaliaDeviceOrientation.Landscape
        } else {
            AmaliaDeviceOrientation.Portrait
        },
    )
    CompositionLocalProvider(LocalAmaliaDeviceInfo provides info, content = content)
}
