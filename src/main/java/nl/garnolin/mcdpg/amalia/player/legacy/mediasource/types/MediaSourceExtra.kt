/*
 * Holds optional extra data attached to a media source and flattens it for emitting. Every field
 * is nullable and defaults to null, so the empty instance that updateExtra creates makes toMap
 * return an empty map.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types

import androidx.annotation.Keep
import java.io.Serializable
import nl.garnolin.mcdpg.amalia.model.AdResponse
import nl.garnolin.mcdpg.amalia.model.Clip
import nl.garnolin.mcdpg.amalia.model.Emittable
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisodeData
import nl.garnolin.mcdpg.amalia.model.ProductionInfo
import nl.garnolin.mcdpg.amalia.model.Recommendations
import nl.garnolin.mcdpg.amalia.model.ShareInfo

/**
 * Used by other media source types to add additional information.
 */
@Keep
data class MediaSourceExtra(
    var productionInfo: ProductionInfo? = null,
    var adResponse: AdResponse? = null,
    var clip: Clip? = null,
    var podcastEpisode: MyChannelsPodcastEpisodeData? = null,
    var recommendations: Recommendations? = null,
    var shareInfo: ShareInfo? = null
) : Serializable, Emittable {

    companion object {
        const val KEY_PODCAST_EPISODE = "podcastEpisode"
        const val KEY_PRODUCTION_INFO = "productionInfo"
        const val KEY_AD_TAG = "adTag"
        const val KEY_OMNY_CLIP = "omnyClip"
        const val KEY_RECOS = "recommendations"
    }

    /**
     * Each entry is added only when its value is non-null, so missing data leaves its key out of
     * the map instead of mapping it to null.
     */
    override fun toMap(): HashMap<String, Any?> {
        return hashMapOf<String, Any?>().apply {
            if (productionInfo != null) {
                put(KEY_PRODUCTION_INFO, productionInfo!!.toMap())
            }

            // This entry needs both adResponse and its result to be set, and it stores the map of
            // the result under the adTag key, not the map of the response itself.
            if (adResponse?.result != null) {
                put(KEY_AD_TAG, adResponse?.result!!.toMap())
            }

            if (clip != null) {
                put(KEY_OMNY_CLIP, clip!!.toMap())
            }

            if (podcastEpisode != null) {
                put(KEY_PODCAST_EPISODE, podcastEpisode!!.toMap())
            }

            if (recommendations != null) {
                put(KEY_RECOS, recommendations!!.toMap())
            }
        }
    }
}
