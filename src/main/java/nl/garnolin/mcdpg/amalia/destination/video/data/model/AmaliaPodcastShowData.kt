/*
 * Describes one podcast show tile with title, subtitle, an image URL, a navigation link and teaser
 * metadata; it can sit in any tile list.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.model

public data class AmaliaPodcastShowData(
    public val id: String,
    public val title: String,
    public val subtitle: String,
    public val imageUrl: String,
    public val link: AmaliaVideoNavLink,
    public val teaserMetaData: AmaliaVideoTeaserMetaData
) : AmaliaVideoTileComponent
