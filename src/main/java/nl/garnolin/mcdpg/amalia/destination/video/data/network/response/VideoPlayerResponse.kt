/*
 * Models the video player component decoded from a network response, pairing a production with
 * autoplay-next details and identifying itself by the VideoPlayer component name.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.network.response

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.model.Image
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoProduction

@Serializable
internal data class VideoPlayerResponse(
    val autoplayNext: AutoPlayNext,
    val production: AmaliaVideoProduction,
) : VideoWidgetComponent() {
    /**
     * Set in the class body for every instance, so this value never comes from the decoded data.
     */
    override val componentName: VideoComponent.ComponentName = VideoComponent.ComponentName.VideoPlayer

    @Serializable
    data class AutoPlayNext(
        val title: String?,
        val description: String?,
        val nextUrl: String?,
        val firstItemPlayed: Boolean,
        val image: Image?
    )
}
