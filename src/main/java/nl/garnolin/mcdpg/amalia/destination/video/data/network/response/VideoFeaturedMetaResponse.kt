/*
 * Deserializes a featured item's meta widget, which has an optional title, description,
 * millisecond timestamp and live event, plus lists of links and tags.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.network.response

import kotlinx.serialization.Serializable

@Serializable
internal data class VideoFeaturedMetaResponse(
	val title: String? = null,
	val description: String? = null,
	val publicationTimestampMs: Long? = null,
	val liveEvent: VideoLiveEventResponse? = null,
	val links: List<VideoLinkBarResponse> = emptyList(),
	val tags: List<VideoTagResponse> = emptyList(),
) : VideoWidgetComponent() {
	override val componentName: ComponentName = ComponentName.Meta
}
