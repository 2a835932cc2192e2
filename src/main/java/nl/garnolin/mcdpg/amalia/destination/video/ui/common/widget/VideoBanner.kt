/*
 * Renders a full-width clickable banner image, picking among the banner's sized images the one
 * nearest the device size read from the composition local. findBestImage ranks image sizes by
 * ordinal distance from the preferred size and returns the first one present. VideoBanner turns
 * that image into a high-density URL and loads it with Coil's AsyncImage. A click hands the
 * banner's link and click data to the caller, and the box exposes the image's alt text to
 * accessibility.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlin.math.abs
import nl.garnolin.mcdpg.amalia.common.compose.device.AmaliaDeviceSize
import nl.garnolin.mcdpg.amalia.common.compose.device.LocalAmaliaDeviceSize
import nl.garnolin.mcdpg.amalia.common.compose.preview.previewPlaceholder
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoBannerData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData
import nl.garnolin.mcdpg.amalia.model.Image

@Preview
@Composable
fun PreviewVideoBanner() {
    // The preview shows only the empty preview wrapper, with no banner in it.
    VideoDestinationPreview { }
}

/**
 * A banner displaying an image which
 * invokes [onLinkClick] when clicked.
 *
 * The image is picked to match the current device size.
 */
@Composable
fun VideoBanner(
    data: AmaliaVideoBannerData,
    onLinkClick: (link: AmaliaVideoNavLink, clickData: ItemClickData) -> Unit,
    modifier: Modifier = Modifier,
) {
    val deviceSize = LocalAmaliaDeviceSize.current
    // Keyed on data.images only, so the chosen image is kept across recompositions until the image
    // map changes.
    val image = remember(data.images) { findBestImage(data, deviceSize) }
    // Null when no image was found, so AsyncImage gets a null model.
    val imageUrl = image?.buildUrl(density = Image.Density.HIGH)

    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
                .clickable {
                    // The banner is reported as item position 0 together with its content id and
                    // teaser metadata.
                    onLinkClick(data.link, ItemClickData(data.contentId, 0, data.teaserMetaData))
                }.clearAndSetSemantics { contentDescription = image?.alt ?: "" },
    ) {
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            placeholder = previewPlaceholder(),
            contentScale = ContentScale.FillWidth,
        )
    }
}

/**
 * Returns the image from the banner data which is the closest to the current device size.
 */
private fun findBestImage(
    data: AmaliaVideoBannerData,
    deviceSize: AmaliaDeviceSize,
): Image? {
    val preferredSize =
        when (deviceSize) {
            AmaliaDeviceSize.Small -> AmaliaVideoBannerData.ImageSize.Small
            AmaliaDeviceSize.Medium -> AmaliaVideoBannerData.ImageSize.Medium
            AmaliaDeviceSize.Large -> AmaliaVideoBannerData.ImageSize.Large
            AmaliaDeviceSize.ExtraLarge -> AmaliaVideoBannerData.ImageSize.ExtraLarge
        }
    // With the preferred ordinal at 1, ordinals 0 to 3 get distances 1, 0, 1, 2; sortedBy is
    // stable, so on a tie the lower ordinal comes first. Returns null if the map holds no size.
    return AmaliaVideoBannerData.ImageSize.entries
        .sortedBy { abs(it.ordinal - preferredSize.ordinal) }
        .firstNotNullOfOrNull { data.images[it] }
}
