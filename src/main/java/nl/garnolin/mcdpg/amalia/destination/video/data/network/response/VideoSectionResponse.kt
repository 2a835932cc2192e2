/*
 * Models a video section widget with optional title, subtitle and link, and a content list whose
 * VideoComponent entries are decoded by VideoComponentListSerializer, falling back to an empty
 * list when the field is absent.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.network.response

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.destination.video.data.network.deserializer.VideoComponentListSerializer

@Serializable
data class VideoSectionResponse(
    val title: String? = null,
    val subTitle: String? = null,
    val link: VideoLinkResponse? = null,
    @Serializable(VideoComponentListSerializer::class)
    val content: List<VideoComponent> = emptyList()
) : VideoWidgetComponent() {
    /**
     * Constant tag, so every section reports Section regardless of content.
     */
    override val componentName: VideoComponent.ComponentName = VideoComponent.ComponentName.Section
}
