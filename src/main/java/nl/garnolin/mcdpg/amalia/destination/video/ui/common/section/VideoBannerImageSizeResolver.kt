/*
 * Chooses which banner image URL to show for a device size. The device size maps one-to-one to an
 * ImageSize. Every ImageSize is then ordered by its distance in declaration order from that size,
 * and the URL of the closest size present in the map is returned. It returns null only when the
 * map is empty.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import kotlin.math.abs

import nl.garnolin.mcdpg.amalia.common.compose.device.AmaliaDeviceSize
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoBannerData.ImageSize

internal class VideoBannerImageSizeResolver {
    // Looks up the first size in the given order that has an image
    private fun Map<ImageSize, String>.findBestImage(
        bestSizes: List<ImageSize>,
    ): String? {
        // If no size has an image, firstOrNull gives null and the null-key lookup also returns
        // null.
        return this[bestSizes.firstOrNull { size -> this[size] != null }]
    }

    private fun Map<ImageSize, String>.findBestImageUrl(
        selectedSize: ImageSize,
    ): String? {
        val bestSizes = sortSizesByProximity(selectedSize)
        return findBestImage(bestSizes)
    }

    private fun sortSizesByProximity(selectedSize: ImageSize): List<ImageSize> {
        val sizes = ImageSize.values()
        // sortedBy is stable, so among equal distances the lower index comes first. With the
        // selected index 2 of four, the order is 2, 1, 3, 0 (distances 0, 1, 1, 2).
        return sizes.sortedBy { size ->
            val selectedIndex = sizes.indexOf(selectedSize)
            val sizeIndex = sizes.indexOf(size)
            abs(sizeIndex - selectedIndex)
        }
    }

    fun getImageOrNull(
        deviceSize: AmaliaDeviceSize,
        homeDataImages: Map<ImageSize, String>,
    ): String? {
        val size =
            when (deviceSize) {
                AmaliaDeviceSize.Small -> ImageSize.Small
                AmaliaDeviceSize.Medium -> ImageSize.Medium
                AmaliaDeviceSize.Large -> ImageSize.Large
                AmaliaDeviceSize.ExtraLarge -> ImageSize.ExtraLarge
            }
        return homeDataImages.findBestImageUrl(size)
    }
}
