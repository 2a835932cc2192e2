/*
 * Makes an MCDPGVideoDestinationIcons value available to composables through a static composition
 * local. VideoDestinationIconsProvider sets it for its content, and reading it outside a provider
 * throws an error.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.local

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import nl.garnolin.mcdpg.amalia.destination.video.ui.MCDPGVideoDestinationIcons

/**
 * This is a static local, so providing a new value recomposes the whole provided subtree instead
 * of tracking each reader.
 */
public val LocalVideoDestinationIcons: ProvidableCompositionLocal<MCDPGVideoDestinationIcons> =
    staticCompositionLocalOf { error("VideoDestinationIcons not provided") }

@Composable
public fun VideoDestinationIconsProvider(
    icons: MCDPGVideoDestinationIcons,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(LocalVideoDestinationIcons provides icons, content = content)
}
