/*
 * Decodes a video section of tiles, read through a custom list serializer, plus an optional path
 * for loading more; both fields fall back to defaults when absent.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.network.response

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.destination.video.data.network.deserializer.VideoComponentListSerializer

@Serializable
data class VideoLoadableListResponse(
    val loadMorePath: String? = null,
    @Serializable(with = VideoComponentListSerializer::class)
    val content: List<VideoTileResponse> = emptyList(),
) : VideoSectionComponent() {
    /**
     * Fixed per class, so every instance reports LoadableList whatever its content.
     */
    override val componentName: VideoComponent.ComponentName = VideoComponent.ComponentName.LoadableList
}
