/*
 * Maps each content type to the zone id string used to look up paywalls; types without their own
 * case share one fallback zone.
 */
package app.temptation

import com.pellatix.temptationsdk.data.model.ContentType

class ContentTypeZoneIdMapper : ZoneIdMapper {
    override fun getZoneId(contentType: ContentType): String {
        return when (contentType) {
            ContentType.VIDEO -> "giza"
            ContentType.PODCAST_EPISODE -> "dordrecht"
            ContentType.ARTICLE -> "zagreb"
            ContentType.GAME_PUBLICATION -> "girona"
            else -> "sydney"
        }
    }
}
