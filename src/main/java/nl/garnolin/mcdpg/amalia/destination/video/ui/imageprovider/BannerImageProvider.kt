package nl.garnolin.mcdpg.amalia.destination.video.ui.imageprovider

import nl.garnolin.mcdpg.amalia.common.compose.device.AmaliaDeviceSize
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoBannerData

/**
 *
 * Banners show different image sizes on different devices.
 *
 */
interface BannerImageProvider {

    /**
     *
     * Returns an URL to an image of what is considered to be the best size for the provided [deviceSize]
     *
     */
    fun getImageUrl(
        deviceSize: AmaliaDeviceSize,
        images: Map<AmaliaVideoBannerData.ImageSize, String>
    ): String?
}
