/*
 * Holds a section's title and optional subtitle, an optional link with its label text, and teaser
 * metadata.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.model

data class AmaliaVideoSectionHeaderData(
    val title: String,
    val subtitle: String?,
    val linkText: String?,
    val link: AmaliaVideoNavLink?,
    val teaserMetaData: AmaliaVideoTeaserMetaData
)
