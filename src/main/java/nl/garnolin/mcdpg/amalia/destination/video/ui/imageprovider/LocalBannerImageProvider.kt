/*
 * Exposes a BannerImageProvider to composables through a static composition local that has no
 * default value.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.imageprovider

import androidx.compose.runtime.staticCompositionLocalOf
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaIllegalStateException

val LocalBannerImageProvider = staticCompositionLocalOf<BannerImageProvider> {
    // Reading it before a provider is set throws.
    throw AmaliaIllegalStateException("CompositionLocal LocalBannerImageProvider not present - should be provided during root setup")
}
