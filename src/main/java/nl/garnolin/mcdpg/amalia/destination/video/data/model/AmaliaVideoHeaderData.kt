package nl.garnolin.mcdpg.amalia.destination.video.data.model

/**
 * The data model for a header. Contains the title, an optional subtitle, link text and link, and the teaser metadata.
 */
data class AmaliaVideoHeaderData(
    val title: String,
    val subtitle: String?,
    val linkText: String?,
    val link: AmaliaVideoNavLink?,
    val teaserMetaData: AmaliaVideoTeaserMetaData
)
