/*
 * Picks, from the device info read during composition, what fraction of the available width the
 * production overlay player takes, narrowing it only on tablets.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.common.compose.device.AmaliaDeviceOrientation
import nl.garnolin.mcdpg.amalia.common.compose.device.LocalAmaliaDeviceInfo

internal object ProductionOverlayPlayerDefaults {
  @Composable
  fun playerWidthFraction(): Float {
    val deviceInfo = LocalAmaliaDeviceInfo.current
    // Phones fall through to full width whatever their orientation; any tablet orientation other
    // than Landscape gets 0.8.
    return when {
      deviceInfo.isTablet && deviceInfo.orientation != AmaliaDeviceOrientation.Landscape -> 0.8f
      deviceInfo.isTablet && deviceInfo.orientation == AmaliaDeviceOrientation.Landscape -> 0.6f
      else -> 1.0f
    }
  }
}
