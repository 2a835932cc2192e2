/*
 * Maps the device size read from composition to a column count for the video destination layout.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.local

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.common.compose.device.AmaliaDeviceSize
import nl.garnolin.mcdpg.amalia.common.compose.device.LocalAmaliaDeviceSize

class VideoDestinationColumnCountProvider {

    @Composable
    operator fun invoke(): Int =
        with(LocalAmaliaDeviceSize.current) {
            // Small and Medium both use one column, and each larger size adds one, up to three.
            when (this) {
                AmaliaDeviceSize.Small -> 1
                AmaliaDeviceSize.Medium -> 1
                AmaliaDeviceSize.Large -> 2
                AmaliaDeviceSize.ExtraLarge -> 3
            }
        }
}
