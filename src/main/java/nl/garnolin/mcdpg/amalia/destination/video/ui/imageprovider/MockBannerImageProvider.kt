/*
 * A BannerImageProvider that returns no image for any device size or image map.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.imageprovider

import nl.garnolin.mcdpg.amalia.common.compose.device.AmaliaDeviceSize
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoBannerData

class MockBannerImageProvider : BannerImageProvider {

    /**
     * The Nothing? return type allows only null.
     */
    override fun getImageUrl(deviceSize: AmaliaDeviceSize, images: Map<AmaliaVideoBannerData.ImageSize, String>): Nothing? {
        return null
    }
}
