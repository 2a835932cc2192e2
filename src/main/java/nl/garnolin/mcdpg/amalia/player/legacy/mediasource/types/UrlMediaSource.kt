/*
 * Describes a video source played from a content URI, with an optional ad tag, live flag,
 * thumbnail and duration, and flattens it into a key/value map. Its identifier depends on the URI
 * alone, so sources that differ only in other fields share one.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types

import java.io.Serializable
import java.util.HashMap

import nl.garnolin.mcdpg.amalia.model.Ad
import nl.garnolin.mcdpg.amalia.model.Image

data class UrlMediaSource(
    var contentUri: String = "",
    var adTag: Ad? = null,
    var isLive: Boolean = false,
    var thumbnail: String? = null,
    var thumbnailImage: Image? = null,
    var duration: Long = -1L
) : VideoAmaliaMediaSource(TYPE), Serializable {
    override val uniqueIdentifier: String get() = "rn:url:$contentUri"

    /**
     * Adds to the base class map; adTag and thumbnailImage become their own nested maps or null,
     * and thumbnail goes under the thumbnailUrl key.
     */
    override fun toMap(): HashMap<String, Any?> {
        return super.toMap().apply {
            this[KEY_CONTENT_URI] = contentUri
            this[KEY_AD_TAG] = adTag?.toMap()
            this[KEY_IS_LIVE] = isLive
            this[KEY_THUMBNAIL_URL] = thumbnail
            this[KEY_DURATION] = duration
            this[KEY_THUMBNAIL_IMAGE] = thumbnailImage?.toMap()
        }
    }

    companion object {
        const val TYPE = "url"
        const val KEY_CONTENT_URI = "contentUri"
        const val KEY_AD_TAG = "adTag"
        const val KEY_IS_LIVE = "isLive"
        const val KEY_THUMBNAIL_URL = "thumbnailUrl"
        const val KEY_DURATION = "duration"
        const val KEY_THUMBNAIL_IMAGE = "thumbnailImage"
    }
}
