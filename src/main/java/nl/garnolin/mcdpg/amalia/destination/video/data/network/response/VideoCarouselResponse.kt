/*
 * Models a carousel section from the video response as a list of tiles, decoded by a custom list
 * serializer and left empty when the field is absent.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.network.response

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.destination.video.data.network.deserializer.VideoComponentListSerializer

@Serializable
data class VideoCarouselResponse(
    @Serializable(with = VideoComponentListSerializer::class)
    val content: List<VideoTileResponse> = emptyList(),
) : VideoSectionComponent() {

    override val componentName = VideoComponent.ComponentName.Carousel
}
