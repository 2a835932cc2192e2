/*
 * Serializable tag payload with an optional title, icon and link; any field missing from the input
 * deserializes to null.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class VideoTagResponse(
    val title: String? = null,
    val icon: String? = null,
    val link: VideoLinkResponse? = null
)
