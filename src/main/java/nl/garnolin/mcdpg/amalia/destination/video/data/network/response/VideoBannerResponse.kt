/*
 * Describes a video screen's banner component, decoded with kotlinx.serialization: an optional
 * content id, a required set of five sized images and a required link.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.network.response

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.model.Image

@Serializable
internal data class VideoBannerResponse(
    val contentId: String? = null,
    val images: Images,
    val link: VideoLinkResponse,
) : VideoComponent() {

    /**
     * Always Banner for every instance, rather than passed in.
     */
    override val componentName: VideoComponent.ComponentName = VideoComponent.ComponentName.Banner

    @Serializable
    internal data class Images(
        val xlarge: Image,
        val large: Image,
        val medium: Image,
        val small: Image,
        val xsmall: Image,
    )
}
