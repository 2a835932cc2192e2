/*
 * Describes an ad media source from an optional URL ad tag; its identifier embeds the tag's URL,
 * and its map adds the tag's own map under adTag.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types

import java.io.Serializable
import java.util.HashMap

import nl.garnolin.mcdpg.amalia.model.Ad

data class UrlAdMediaSource(val adTag: Ad.Url?) : AdMediaSource(TYPE), Serializable {

    override val uniqueIdentifier: String get() = "rn:ad:${adTag?.url}"

    override fun toMap(): HashMap<String, Any?> {
        val map = super.toMap()
        map[KEY_ADTAG_KEY] = adTag?.toMap()
        return map
    }

    companion object {
        const val TYPE = "ad"
        const val KEY_ADTAG_KEY = "adTag"
    }
}
