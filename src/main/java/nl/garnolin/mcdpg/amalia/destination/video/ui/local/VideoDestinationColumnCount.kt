/*
 * Maps the device size class to a column count for the video destination layout and hands that
 * count to composed content through a static composition local.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.local

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import nl.garnolin.mcdpg.amalia.common.compose.device.AmaliaDeviceSize
import nl.garnolin.mcdpg.amalia.common.compose.device.LocalAmaliaDeviceSize
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaIllegalStateException

/**
 * Has no default: reading it outside VideoDestinationColumnCountProvider throws.
 */
internal val LocalVideoDestinationColumnCount = staticCompositionLocalOf<Int> {
    throw AmaliaIllegalStateException("LocalVideoDestinationColumnCount not provided.")
}

@Composable
internal fun VideoDestinationColumnCountProvider(content: @Composable () -> Unit) {
    val size = LocalAmaliaDeviceSize.current
    // Small and Medium give 1 column, Large gives 2 and ExtraLarge gives 3.
    val columnCount = when (size) {
        AmaliaDeviceSize.Small, AmaliaDeviceSize.Medium -> 1
        AmaliaDeviceSize.Large -> 2
        AmaliaDeviceSize.ExtraLarge -> 3
    }
    CompositionLocalProvider(LocalVideoDestinationColumnCount provides columnCount) { content() }
}
