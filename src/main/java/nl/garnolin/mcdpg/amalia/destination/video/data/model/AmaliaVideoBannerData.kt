/*
 * Describes a banner widget that links to content and offers images by size, together with a link
 * title and teaser metadata.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.model

import nl.garnolin.mcdpg.amalia.model.Image

public data class AmaliaVideoBannerData(
    public val contentId: String,
    public val images: Map<ImageSize, Image>,
    public val linkTitle: String,
    public val link: AmaliaVideoNavLink,
    public val teaserMetaData: AmaliaVideoTeaserMetaData
) : AmaliaVideoWidgetComponent {
    /**
     * Keys for the images map; a banner may carry only some sizes, and a lookup for a missing size
     * returns null.
     */
    public enum class ImageSize {
        Undefined, ExtraSmall, Small, Medium, Large, ExtraLarge
    }
}
