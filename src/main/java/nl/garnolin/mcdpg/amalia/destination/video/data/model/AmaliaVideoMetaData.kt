/*
 * Holds page-level metadata strings; only canonicalUrl may be null, every other field is required.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.model

data class AmaliaVideoMetaData(
    val canonicalUrl: String?,
    val pageCategory: String,
    val pageNavPath: String,
    val pageScreenName: String,
    val pageType: String,
    val pageWorldIdentifier: String,
    val title: String,
)
