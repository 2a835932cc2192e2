/*
 * Supplies default sizes for a grid skeleton: horizontal padding, column count from a composition
 * local, and tile count by device type.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import nl.garnolin.mcdpg.amalia.common.compose.device.LocalAmaliaDeviceInfo
import nl.garnolin.mcdpg.amalia.destination.video.ui.local.LocalVideoDestinationColumnCount

object VideoGridListSkeletonDefaults {
    val defaultPadding: PaddingValues = PaddingValues(horizontal = 10.dp)

    /**
     * Composable because it reads a composition local, so it can only be called during
     * composition.
     */
    @Composable
    fun defaultColumnCount(): Int = LocalVideoDestinationColumnCount.current

    // Tablets show more placeholder tiles than phones.
    @Composable
    fun defaultItemCount(): Int = if (LocalAmaliaDeviceInfo.current.isTablet) 9 else 3
}
