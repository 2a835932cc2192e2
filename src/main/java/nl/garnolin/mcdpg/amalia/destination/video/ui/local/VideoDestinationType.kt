/*
 * Makes the current MCDPGVideoDestinationType available to composables through a static
 * composition local. VideoDestinationTypeProvider sets it for everything inside content, and
 * reading it with no enclosing provider throws an error.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.local

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import nl.garnolin.mcdpg.amalia.destination.video.ui.MCDPGVideoDestinationType

public val LocalVideoDestinationType: ProvidableCompositionLocal<MCDPGVideoDestinationType> =
    staticCompositionLocalOf { error("VideoDestinationType not provided") }

@Composable
public fun VideoDestinationTypeProvider(
    destinationType: MCDPGVideoDestinationType,
    content: @Composable () -> Unit
) {
    // A nested provider overrides this value for its own content only.
    CompositionLocalProvider(LocalVideoDestinationType provides destinationType, content = content)
}
