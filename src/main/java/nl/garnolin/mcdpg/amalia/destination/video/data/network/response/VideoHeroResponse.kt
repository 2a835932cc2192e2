/*
 * Models a hero block of a video page as a serializable object. Every constructor field has a
 * default, so a payload missing any key still decodes. The type field falls back to Unknown when
 * it is missing.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.network.response

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.destination.common.data.model.BackgroundVideo
import nl.garnolin.mcdpg.amalia.model.Image

@Serializable
internal data class VideoHeroResponse(
    val contentId: String? = null,
    val urn: String? = null,
    val title: String? = null,
    val description: String? = null,
    val callToActionText: String? = null,
    val productionCount: Int? = null,
    val pushEnabled: Boolean = false,
    val favouriteEnabled: Boolean = false,
    val posterImage: Image? = null,
    val backgroundImage: Image? = null,
    val backgroundVideoThumbnail: Image? = null,
    val backgroundVideo: BackgroundVideo? = null,
    val link: VideoLinkResponse? = null,
    val type: HeroType = HeroType.Unknown,
) : VideoWidgetComponent() {

    /**
     * Set in the class body, not by the constructor, so each instance reports Hero.
     */
    override val componentName = ComponentName.Hero

    /**
     * Unknown is the default when the type key is missing.
     */
    internal enum class HeroType {
        Album, Channel, Featured, Keyword, Segment, Show, Unknown
    }
}
