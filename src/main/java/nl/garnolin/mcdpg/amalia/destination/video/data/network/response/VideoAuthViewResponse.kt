/*
 * Serializable video widget component holding a content id and optional title, tagged as
 * LoginOrPaywallView.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.network.response

import kotlinx.serialization.Serializable

@Serializable
class VideoAuthViewResponse(
    val contentId: String,
    val title: String? = null
) : VideoWidgetComponent() {
    /**
     * Every instance reports this same fixed name, whatever its contentId or title.
     */
    override val componentName: VideoComponent.ComponentName = VideoComponent.ComponentName.LoginOrPaywallView
}
