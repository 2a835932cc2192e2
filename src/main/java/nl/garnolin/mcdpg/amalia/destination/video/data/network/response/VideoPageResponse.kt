/*
 * Models a video page response for kotlinx.serialization; every property has a default, so keys
 * missing from the input decode to null or an empty list.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.network.response

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.destination.video.data.network.deserializer.VideoComponentListSerializer

/**
 * content and featured are both decoded with VideoComponentListSerializer rather than the default
 * list serializer.
 */
@Serializable
data class VideoPageResponse(
    val title: String? = null,
    val meta: VideoMetaResponse? = null,
    val topNavigationItems: List<VideoTagResponse>? = null,
    @Serializable(with = VideoComponentListSerializer::class)
    val content: List<VideoComponent> = emptyList(),
    @Serializable(with = VideoComponentListSerializer::class)
    val featured: List<VideoComponent> = emptyList(),
)
