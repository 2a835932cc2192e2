/*
 * Describes a production preview widget: a required image plus an optional authLevel that stays
 * null when the payload omits it.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.network.response

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.model.Image

@Serializable
data class VideoPreviewResponse(
    val image: Image,
    val authLevel: String? = null
) : VideoWidgetComponent() {
    /**
     * Fixed per class, so every preview reports ProductionPreview whatever its data holds.
     */
    override val componentName: VideoComponent.ComponentName = VideoComponent.ComponentName.ProductionPreview
}
