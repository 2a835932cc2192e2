/*
 * Page metadata for a video, decoded with kotlinx.serialization; each field defaults to null, so
 * missing keys decode without error.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class VideoMetaResponse(
    val title: String? = null,
    val canonicalUrl: String? = null,
    val pageType: String? = null,
    val pageNavpath: String? = null,
    val pageCategory: String? = null,
    val pageScreenName: String? = null,
    val pageWorldIdentifier: String? = null,
    val names: List<MetaKeyValuePair>? = null,
    val properties: List<MetaKeyValuePair>? = null,
) {
    /**
     * Key and value lack defaults, so a pair missing either one fails decoding.
     */
    @Serializable
    data class MetaKeyValuePair(val key: String, val value: String)
}
