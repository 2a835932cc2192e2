/*
 * Passes the set of enabled video destination features to composed content through a static
 * composition local, which yields an empty set where no provider is present.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.local

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import nl.garnolin.mcdpg.amalia.destination.video.ui.MCDPGVideoDestinationFeature

internal val LocalVideoDestinationFeatures = staticCompositionLocalOf<Set<MCDPGVideoDestinationFeature>> { emptySet() }

@Composable
internal fun VideoDestinationFeatureProvider(
    featureProvider: () -> Set<MCDPGVideoDestinationFeature>,
    content: @Composable () -> Unit
) {
    // featureProvider runs on each recomposition of this provider, and because the local is
    // static, a changed set recomposes all of the content.
    CompositionLocalProvider(
        LocalVideoDestinationFeatures provides featureProvider()
    ) {
        content.invoke()
    }
}
