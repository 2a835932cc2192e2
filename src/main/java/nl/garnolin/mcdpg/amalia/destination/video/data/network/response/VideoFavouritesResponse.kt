/*
 * Deserializes a component whose only data is an optional title; if the title is missing from the
 * input, it decodes as null.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.network.response

import kotlinx.serialization.Serializable

@Serializable
internal data class VideoFavouritesResponse(
	val title: String? = null,
) : VideoComponent() {
	override val componentName = ComponentName.MyFavouriteProgramsCarousel
}
