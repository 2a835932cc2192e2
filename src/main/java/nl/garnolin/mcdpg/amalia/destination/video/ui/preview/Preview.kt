/*
 * Wraps Compose preview content in the same providers a real video destination screen expects.
 * Preview builds a mock banner image source, a column-count provider and a feature registry
 * holding three video destination features. It then nests device size, device info, feature and
 * composition-local providers around PreviewTheme, so any previewed content can read all of them.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import nl.garnolin.mcdpg.amalia.common.compose.device.AmaliaDeviceInfoProvider
import nl.garnolin.mcdpg.amalia.common.compose.device.AmaliaDeviceSizeProvider
import nl.garnolin.mcdpg.amalia.destination.common.ui.platformspacing.AmaliaDestinationSpacing
import nl.garnolin.mcdpg.amalia.destination.video.ui.MCDPGVideoDestinationFeature
import nl.garnolin.mcdpg.amalia.destination.video.ui.local.VideoDestinationFeatureProvider
import nl.garnolin.mcdpg.amalia.destination.video.ui.imageprovider.LocalBannerImageProvider
import nl.garnolin.mcdpg.amalia.destination.video.ui.imageprovider.MockBannerImageProvider
import nl.garnolin.mcdpg.amalia.destination.video.ui.local.LocalVideoDestinationColumnCount
import nl.garnolin.mcdpg.amalia.destination.video.ui.local.VideoDestinationColumnCountProvider
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.icons.VideoDestinationIcons
import nl.garnolin.mcdpg.amalia.model.AmaliaSdkLocale
import nl.garnolin.mcdpg.amalia.module.definition.feature.AmaliaModuleFeatureRegistry

/**
 * Alternative for `PreviewTheme` that also sets up the device, feature, banner image and
 * column count providers for Compose Previews.
 */
@Composable
public fun Preview(
  useDarkTheme: Boolean = true,
  locale: AmaliaSdkLocale = AmaliaSdkLocale.NL,
  destinationIcons: VideoDestinationIcons = VideoDestinationIcons(),
  destinationSpacing: AmaliaDestinationSpacing = AmaliaDestinationSpacing(),
  content: @Composable () -> Unit,
) {
  // Not wrapped in remember, so each recomposition of Preview creates a fresh mock instance.
  val bannerImageProvider = MockBannerImageProvider()
  // Only the result of invoking this provider is exposed below, not the provider object itself.
  val columnCountProvider = VideoDestinationColumnCountProvider()
  // Previews always get exactly these three features; add an entry here to preview content gated
  // on another feature.
  val features =
    setOf(
      MCDPGVideoDestinationFeature.LIVE_SPORT,
      MCDPGVideoDestinationFeature.FAVOURITES,
      MCDPGVideoDestinationFeature.PUSH_NOTIFICATIONS,
    )

  // The registry built from that set is the one handed to VideoDestinationFeatureProvider below.
  val moduleFeatureRegistry = AmaliaModuleFeatureRegistry(features)


  // Device size is outermost and device info sits directly inside it, so every inner provider and
  // the content compose within both.
  AmaliaDeviceSizeProvider {
    AmaliaDeviceInfoProvider {
      VideoDestinationFeatureProvider(moduleFeatureRegistry) {
        CompositionLocalProvider(
          LocalBannerImageProvider provides bannerImageProvider,
          LocalVideoDestinationColumnCount provides columnCountProvider(),
        ) {
          // The theme sits innermost, inside every provider above, and its brand colour stays
          // fixed whatever useDarkTheme is.
          PreviewTheme(
            useDarkTheme = useDarkTheme,
            locale = locale,
            destinationIcons = destinationIcons,
            destinationSpacing = destinationSpacing,
            primaryBrandColor = Color(0xFFD10A10),
          ) {
            // Content is composed once, inside the theme and every provider above it.
            content()
          }
        }
      }
    }
  }
}
