/*
 * Maps the current device size to a grid column count and exposes it to composable content through
 * a static composition local, which throws when read outside
 * PodcastDestinationColumnCountProvider.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.local

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import nl.garnolin.mcdpg.amalia.common.compose.device.AmaliaDeviceSize
import nl.garnolin.mcdpg.amalia.common.compose.device.LocalAmaliaDeviceSize
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaIllegalStateException

val LocalPodcastDestinationColumnCount: ProvidableCompositionLocal<Int> = staticCompositionLocalOf {
    // Reading the local with no provider above throws instead of falling back to a default, so a
    // missing provider surfaces at once.
    throw AmaliaIllegalStateException("LocalPodcastDestinationColumnCount not provided.")
}

/**
 * Provides [LocalPodcastDestinationColumnCount] to [content], derived from the current device size.
 */
@Suppress("MagicNumber")
@Composable
internal fun PodcastDestinationColumnCountProvider(content: @Composable () -> Unit) {
    // The when must cover every device size; for example, Medium yields 3 columns.
    val columnCount = when (LocalAmaliaDeviceSize.current) {
        AmaliaDeviceSize.Small -> 2
        AmaliaDeviceSize.Medium -> 3
        AmaliaDeviceSize.Large -> 4
        AmaliaDeviceSize.ExtraLarge -> 6
    }
    CompositionLocalProvider(LocalPodcastDestinationColumnCount provides columnCount) {
        content()
    }
}
