/*
 * Supplies default padding, item count and column count for a skeleton version of the video grid
 * list section, with the count and columns read from composition locals.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import nl.garnolin.mcdpg.amalia.common.compose.device.LocalAmaliaDeviceInfo
import nl.garnolin.mcdpg.amalia.destination.video.ui.local.LocalVideoDestinationColumnCount

internal object VideoGridListSectionSkeletonDefaults {

    val defaultPadding: PaddingValues = PaddingValues(
        horizontal = 10.dp
    )

    @Composable
    fun defaultItemCount(): Int =
        LocalAmaliaDeviceInfo.current.let { deviceInfo ->
            if (deviceInfo.isTablet) 9 else 3
        }

    @Composable
    fun defaultColumnCount(): Int = LocalVideoDestinationColumnCount.current
}
