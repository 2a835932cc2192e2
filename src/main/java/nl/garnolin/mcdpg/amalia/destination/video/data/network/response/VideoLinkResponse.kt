/*
 * Serializable link data; a missing mountpoint or isExternal decodes as null or false.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class VideoLinkResponse(
    val to: String,
    val title: String,
    val mountpoint: String? = null,
    val isExternal: Boolean = false,
)
