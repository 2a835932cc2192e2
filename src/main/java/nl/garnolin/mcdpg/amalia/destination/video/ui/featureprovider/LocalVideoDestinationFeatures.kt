package nl.garnolin.mcdpg.amalia.destination.video.ui.featureprovider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import nl.garnolin.mcdpg.amalia.destination.video.ui.MCDPGVideoDestinationFeature
import nl.garnolin.mcdpg.amalia.module.definition.feature.AmaliaModuleFeatureRegistry

/**
 *
 * A [CompositionLocal] that make the current active features available
 * for video destination composition.
 * This local will contain all active video destination features registered via [VideoDestinationFeatureProvider].
 * Accessing this local outside of a provided scope yields an empty set.
 *
 */
internal val LocalVideoDestinationFeatures = staticCompositionLocalOf { setOf<MCDPGVideoDestinationFeature>() }

/**
 *
 * A Composable function that provides video destination features to the composition tree via [LocalVideoDestinationFeatures].
 *
 */
@Composable
internal fun VideoDestinationFeatureProvider(
    features: AmaliaModuleFeatureRegistry<MCDPGVideoDestinationFeature>,
    content: @Composable () -> Unit
) {
    // The set is read once from the registry on each recomposition of this provider. As a static
    // local, a new set invalidates the whole content tree rather than only its readers.
    CompositionLocalProvider(
        LocalVideoDestinationFeatures provides features.all()
    ) {
        // Only composables called inside this lambda see the registered features, and anything
        // outside reads the empty default.
        content()
    }
}
