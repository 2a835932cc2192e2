/*
 * Models a video link bar component decoded with kotlinx.serialization, and fixes its component
 * name to LinkBar.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.network.response

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.model.Image

/**
 * Each constructor parameter has a default, so absent keys decode to null, or to false for the two
 * flags, instead of failing.
 */
@Serializable
data class VideoLinkBarResponse(
    val contentId: String? = null,
    val urn: String? = null,
    val icon: String? = null,
    val productionCount: Int? = null,
    val pushEnabled: Boolean = false,
    val favouriteEnabled: Boolean = false,
    val image: Image? = null,
    val link: VideoLinkResponse? = null,
) : VideoComponent() {
    // Serialized, but kept out of copy/equals/hashCode/toString
    override val componentName: VideoComponent.ComponentName = VideoComponent.ComponentName.LinkBar
}
