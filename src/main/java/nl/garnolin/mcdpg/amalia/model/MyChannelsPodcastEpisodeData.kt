/*
 * Holds one podcast episode decoded by kotlinx.serialization, with every field defaulted so absent
 * keys still decode. It derives an image URL and an access category from its raw fields, and toMap
 * flattens it with nested maps for image, options and show.
 */
package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class MyChannelsPodcastEpisodeData(
    val audioUrl: String = "",
    val chapters: List<MyChannelsPodcastChapter> = emptyList(),
    val description: String = "",
    val descriptionHtml: String? = null,
    val durationMs: Long = 0,
    val episode: Int = 0,
    val episodeType: String = "",
    val id: String = "",
    val image: Image? = null,
    val omnyStudioClipId: String = "",
    val organisationId: String = "",
    val options: PlaybackOptions = PlaybackOptions(),
    val publicationTimeStampMs: Long = 0,
    val season: Int = 0,
    val title: String = "",
    val type: String = "",
    val show: MyChannelsPodcastShow? = null,
    @SerialName("contentAccessCategory")
    val contentAccessCategoryString: String? = null
) : IEntity, java.io.Serializable, Emittable {
    // Falls back to the show's image when the episode has none
    val imageUrl: String?
        get() = image?.buildUrl()
            ?: show?.image?.buildUrl()

    /**
     * Keys by the clip id rather than id, so episodes without a clip id all share the empty-string
     * key.
     */
    override fun key() = omnyStudioClipId

    /**
     * Parsed again on each access, while toMap emits the raw string instead.
     */
    val contentAccessCategory: ContentAccessCategory
        get() = ContentAccessCategory.fromString(contentAccessCategoryString)

    /**
     * Omits chapters, descriptionHtml and organisationId, and imageUrl here already includes the
     * show-image fallback.
     */
    override fun toMap(): HashMap<String, Any?> = hashMapOf(
        "audioUrl" to audioUrl,
        "description" to description,
        "durationMs" to durationMs,
        "episode" to episode,
        "episodeType" to episodeType,
        "id" to id,
        "image" to image?.toMap(),
        "imageUrl" to imageUrl,
        "omnyStudioClipId" to omnyStudioClipId,
        "options" to options.toMap(),
        "publicationTimeStampMs" to publicationTimeStampMs,
        "season" to season,
        "title" to title,
        "type" to type,
        "show" to show?.toMap(),
        "contentAccessCategory" to contentAccessCategoryString,
    )
}
