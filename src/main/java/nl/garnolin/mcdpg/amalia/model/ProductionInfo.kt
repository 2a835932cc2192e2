/*
 * Holds the metadata of one production and lets it be read from serialized data, where every field
 * has a default so absent fields fall back to it, or passed around as a Java Serializable. key()
 * exposes id as the entity key, and toMap() turns the production into a map for emitting, with
 * nested objects converted through their own toMap.
 */
package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.model.subtitles.Subtitles

/**
 * Info of a single production.
 */
@Keep
@Serializable
data class ProductionInfo(
    val type: String = "",
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val streams: List<Stream> = arrayListOf(),
    val image: Image? = null,
    val options: PlaybackOptions = PlaybackOptions(),
    val aspectRatio: String? = null,
    val playerSkin: String? = null,
    val adsEnabled: Boolean = true,
    val live: Boolean = false,
    val durationMs: Long = 0L,
    val authLevel: String = "free",
    val status: String = "published",
    val publicationTimestampMs: Long = 0L,
    val origin: String = "",
    val clickout: Clickout? = null,
    val genre: ProductionInfoMeta? = null,
    val organisation: ProductionInfoMeta? = null,
    val channel: ProductionInfoMeta? = null,
    val show: ProductionInfoMeta? = null,
    val autoPromo: Boolean? = null,
    val shareUrl: String? = null,
    val subtitles: Subtitles? = null,
    val liveEvent: LiveEvent? = null,
    val tracking: ProductionInfoTracking? = null,
) : IEntity, java.io.Serializable, Emittable {
    /**
     * The entity key is the production id, so two productions with the same id share a key.
     */
    override fun key() = this.id

    companion object {
        const val ORIGIN_BRANDED_CONTENT = "origin_branded_content"
        const val PLAYER_SKIN_ZIGGO = "ziggo"
    }

    /**
     * Only part of the fields are exported: aspectRatio, autoPromo, shareUrl, subtitles, liveEvent
     * and tracking are left out of the map.
     */
    override fun toMap(): HashMap<String, Any?> {
        // Null nested objects stay null in the map through the safe calls, while streams is stored
        // as the list itself rather than converted.
        return hashMapOf(
            "type" to type,
            "id" to id,
            "adsEnabled" to adsEnabled,
            "title" to title,
            "description" to description,
            "streams" to streams,
            "image" to image?.toMap(),
            "options" to options.toMap(),
            "playerSkin" to playerSkin,
            "live" to live,
            "durationMs" to durationMs,
            "authLevel" to authLevel,
            "status" to status,
            "publicationTimestampMs" to publicationTimestampMs,
            "origin" to origin,
            "clickout" to clickout?.toMap(),
            "genre" to genre?.toMap(),
            "organisation" to organisation?.toMap(),
            "channel" to channel?.toMap(),
            "show" to show?.toMap(),
        )
    }
}
