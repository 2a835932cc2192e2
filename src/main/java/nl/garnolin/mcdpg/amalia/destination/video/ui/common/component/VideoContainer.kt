/*
 * Sizes a 16:9 video area to a share of the available width, chosen from the device's tablet flag
 * and orientation. It centres that area in a full-width outer box and lays the caller's content
 * out from its top-start corner.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.common.compose.device.AmaliaDeviceOrientation
import nl.garnolin.mcdpg.amalia.common.compose.device.LocalAmaliaDeviceInfo
import androidx.compose.ui.Alignment

@Composable
fun VideoContainer(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    val deviceInfo = LocalAmaliaDeviceInfo.current
    val isTablet = deviceInfo.isTablet
    val isLandscape = deviceInfo.orientation == AmaliaDeviceOrientation.Landscape

    // Share of the available width the 16:9 video area takes up
    val fraction = when {
        // Portrait tablets get 80% of the width, landscape tablets 60% and every other device the
        // full width; a 1000 dp wide landscape tablet gives a 600 dp wide area.
        isTablet && !isLandscape -> 0.8f
        isTablet && isLandscape -> 0.6f
        else -> 1.0f
    }

    // The outer box fills the width after the caller's modifier, so centre alignment has room to
    // centre the narrower inner box.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Height follows from the fractional width through aspectRatio, so 600 dp of width gives
        // 337.5 dp of height.
        Box(
            modifier = Modifier
                .fillMaxWidth(fraction)
                .aspectRatio(16f / 9),
            contentAlignment = Alignment.Companion.TopStart,
            content = { content() }
        )
    }
}
