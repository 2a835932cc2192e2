/*
 * Network model of a video's details component; description has no default, so decoding input
 * without it fails, while other fields fall back to null or empty.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.network.response

import kotlinx.serialization.Serializable

@Serializable
internal data class VideoDetailsResponse(
    val title: String? = null,
    val description: String,
    val publicationTimestampMs: Long? = null,
    val liveEvent: VideoLiveEventResponse? = null,
    val links: List<VideoLinkBarResponse> = emptyList(),
) : VideoWidgetComponent() {
    /**
     * Fixed for every instance, since no constructor parameter sets it.
     */
    override val componentName: ComponentName = ComponentName.VideoDetail
}
