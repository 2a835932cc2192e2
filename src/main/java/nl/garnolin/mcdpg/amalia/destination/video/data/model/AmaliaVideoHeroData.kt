/*
 * Holds the immutable data a video hero widget is built from, as one AmaliaVideoWidgetComponent:
 * mostly nullable display content, favourite and push flags, a required page config and teaser
 * metadata, and a HeroType that tells its variants apart.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.model

import nl.garnolin.mcdpg.amalia.destination.common.data.model.BackgroundVideo
import nl.garnolin.mcdpg.amalia.model.Image

data class AmaliaVideoHeroData(
    val contentId: String,
    val urn: String,
    val title: String?,
    val description: String?,
    val callToActionText: String?,
    val productionCount: Int?,
    val pushEnabled: Boolean,
    val favouriteEnabled: Boolean,
    val posterImage: Image?,
    val backgroundImage: Image?,
    val backgroundVideo: BackgroundVideo?,
    val backgroundVideoThumbnail: Image?,
    val pageConfig: AmaliaVideoPageConfig,
    val callToActionLink: AmaliaVideoNavLink?,
    val teaserMetaData: AmaliaVideoTeaserMetaData,
    val type: HeroType,
) : AmaliaVideoWidgetComponent {
    /**
     * Set once at construction from backgroundVideo. As a body property it is left out of equals,
     * hashCode and toString, but copy recomputes it.
     */
    val hasVideo = backgroundVideo != null

    enum class HeroType {
        Featured,
        Show,
        Channel,
        Segment,
        Keyword,
        Album,
        Unknown,
    }
}
