/*
 * Picks a banner image URL by handing the choice to the size resolver, and reports an exception to
 * the monitor when the resolver finds nothing.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.imageprovider

import nl.garnolin.mcdpg.amalia.common.compose.device.AmaliaDeviceSize
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoBannerData
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.section.VideoBannerImageSizeResolver
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaIllegalStateException
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor

internal class ScreenBannerImageProvider(
    private val imageSizeResolver: VideoBannerImageSizeResolver,
    private val monitor: Monitor
) : BannerImageProvider {

    override fun getImageUrl(deviceSize: AmaliaDeviceSize, images: Map<AmaliaVideoBannerData.ImageSize, String>): String? =
        imageSizeResolver.getImageOrNull(deviceSize, images).apply {
            if (this == null) {
                monitor.sendException(AmaliaIllegalStateException("At least one image size is expected."))
            }
        }
}
