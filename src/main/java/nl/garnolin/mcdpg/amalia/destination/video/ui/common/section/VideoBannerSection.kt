/*
 * Renders one full-width, clickable banner image for video content, with vertical padding around
 * it, plus a preview that feeds it sample data. The image URL comes from a banner image provider
 * and the device size, both read from composition locals, so an enclosing composition must supply
 * them. Tapping the image hands the banner's link and click data back through onLinkClick. The
 * composable itself performs no navigation.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import nl.garnolin.mcdpg.amalia.common.compose.device.LocalAmaliaDeviceSize
import nl.garnolin.mcdpg.amalia.common.compose.preview.previewPlaceholder
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoBannerData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.imageprovider.LocalBannerImageProvider
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.Preview
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData

@Suppress("MagicNumber")
@Composable
fun PreviewVideoBannerSection() {
    Preview {
        VideoBannerSection(
            data = VideoDataProvider.getVideoBannerData(),
            onLinkClick = { _, _ -> },
        )
    }
}

@Composable
internal fun VideoBannerSection(
    data: AmaliaVideoBannerData,
    onLinkClick: (link: AmaliaVideoNavLink, clickData: ItemClickData) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Reading these composition locals ties the banner to them, so it recomposes when the provided
    // device size or provider changes.
    val deviceSize = LocalAmaliaDeviceSize.current
    val imageProvider = LocalBannerImageProvider.current

    Box(
        modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The provider picks a URL from the banner's image set for the current device size. The
        // link title is used as the accessibility description.
        val imageUrl = imageProvider.getImageUrl(deviceSize, data.images)
        val imageTitle = data.linkTitle

        AsyncImage(
            model = imageUrl,
            contentDescription = imageTitle,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .clickable {
                    // The click passes the link URL together with click data built from the
                    // banner's id and teaser metadata.
                    onLinkClick(data.linkUrl, ItemClickData(data.id, 0, data.teaserMetaData))
                },
            placeholder = previewPlaceholder(),
            contentScale = ContentScale.FillWidth,
        )
    }
}
