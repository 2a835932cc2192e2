/*
 * Wraps preview content in a nested chain of providers for strings, device size and info,
 * video-destination features, column count and preview theme, so composables that read these
 * locals can render in isolation.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import nl.garnolin.mcdpg.amalia.assets.strings.StringProviderFactory
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.common.compose.device.AmaliaDeviceInfoProvider
import nl.garnolin.mcdpg.amalia.common.compose.device.AmaliaDeviceSizeProvider
import nl.garnolin.mcdpg.amalia.common.compose.strings.LocalStringProvider
import nl.garnolin.mcdpg.amalia.destination.video.ui.MCDPGVideoDestinationFeature
import nl.garnolin.mcdpg.amalia.destination.video.ui.local.VideoDestinationColumnCountProvider
import nl.garnolin.mcdpg.amalia.destination.video.ui.local.VideoDestinationFeatureProvider
import nl.garnolin.mcdpg.amalia.model.AmaliaSdkLocale
import nl.garnolin.mcdpg.amalia.theme.compose.AmaliaPreviewTheme

/**
 * By default, previews use the NL locale and the dark theme unless a caller overrides them.
 */
@Composable
public fun VideoDestinationPreview(
    locale: AmaliaSdkLocale = AmaliaSdkLocale.NL,
    isDarkTheme: Boolean = true,
    content: @Composable () -> Unit,
) {
    // Keying remember on locale rebuilds the provider only when the locale changes, not on every
    // recomposition.
    val previewStringProvider: StringProvider =
        remember(locale) {
            // a fresh string provider for the preview's locale
            StringProviderFactory().createFromLocale(locale)
        }
    CompositionLocalProvider(LocalStringProvider provides previewStringProvider) {
        AmaliaDeviceSizeProvider {
            AmaliaDeviceInfoProvider {
                // The feature lambda always returns these same three features, so every preview
                // sees this fixed set whatever the locale or theme.
                VideoDestinationFeatureProvider(
                    featureProvider = {
                        setOf(
                            MCDPGVideoDestinationFeature.LIVE_SPORT,
                            MCDPGVideoDestinationFeature.FAVOURITES,
                            MCDPGVideoDestinationFeature.PUSH_NOTIFICATIONS,
                        )
                    },
                ) {
                    VideoDestinationColumnCountProvider {
                        // The theme sits innermost, so content is drawn inside every provider
                        // above it.
                        AmaliaPreviewTheme(isDarkTheme = isDarkTheme) {
                            content()
                        }
                    }
                }
            }
        }
    }
}
