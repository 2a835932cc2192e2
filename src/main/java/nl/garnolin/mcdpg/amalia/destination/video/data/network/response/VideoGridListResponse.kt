/*
 * Models a grid-list video section decoded with kotlinx.serialization, whose tiles pass through
 * VideoComponentListSerializer and default to an empty list when the key is absent.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.network.response

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.destination.video.data.network.deserializer.VideoComponentListSerializer

@Serializable
data class VideoGridListResponse(
    @Serializable(with = VideoComponentListSerializer::class)
    val content: List<VideoTileResponse> = emptyList(),
): VideoSectionComponent() {
    /**
     * Every instance reports GridList through this override of the parent's component name.
     */
    override val componentName = VideoComponent.ComponentName.GridList
}
