package nl.garnolin.mcdpg.amalia.video.overlay.ui.view.local

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import nl.garnolin.mcdpg.amalia.video.overlay.ui.MCDPGVideoOverlayFeature

/**
 * Provides the set of MCDPG video overlay features to the UI.
 */
val LocalVideoOverlayFeatures: ProvidableCompositionLocal<Set<MCDPGVideoOverlayFeature>> =
    staticCompositionLocalOf { setOf() }

/**
 * Provides the set of MCDPG video overlay features to the UI.
 *
 * @param featureProvider A provider function to lazily access the set of supported features.
 * @param content The content to be displayed.
 */
@Composable
fun VideoOverlayFeatureProvider(
    featureProvider: () -> Set<MCDPGVideoOverlayFeature>,
    content: @Composable () -> Unit
) {
    // The provider function is called on each recomposition of this composable; a static local
    // recomposes all readers when the set changes.
    CompositionLocalProvider(
        LocalVideoOverlayFeatures provides featureProvider()
    ) {
        // Content outside this provider sees the default empty feature set.
        content()
    }
}
