/*
 * Maps a type of content to the paywall zone id string used for it.
 */
package app.temptation

import com.pellatix.temptationsdk.data.model.ContentType

/** Gives the paywall zone for a type of content; "disabled" or "" means no paywall applies. */
interface ZoneIdMapper {
    fun getZoneId(contentType: ContentType): String
}
