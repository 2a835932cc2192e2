/*
 * Copies meta response fields into metadata, turning each null text field into an empty string;
 * canonicalUrl alone is passed through unchanged.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.mapper

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoMetaData
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoMetaResponse

class VideoMetaMapper {
    fun map(meta: VideoMetaResponse) = AmaliaVideoMetaData(
        canonicalUrl = meta.canonicalUrl,
        pageCategory = meta.pageCategory ?: "",
        pageNavPath = meta.pageNavpath ?: "",
        pageScreenName = meta.pageScreenName ?: "",
        pageType = meta.pageType ?: "",
        pageWorldIdentifier = meta.pageWorldIdentifier ?: "",
        title = meta.title ?: "",
    )
}
