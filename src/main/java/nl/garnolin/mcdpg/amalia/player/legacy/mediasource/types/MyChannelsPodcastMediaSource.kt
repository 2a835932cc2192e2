/*
 * An audio source for one podcast episode, keyed by id. Title, image, subtitle and share info are
 * all read through extra's podcastEpisode. They therefore stay null until extra holds an episode,
 * which isMetaDataAvailable reports. Premium status derives from the episode's access category.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types

import java.io.Serializable
import nl.garnolin.mcdpg.amalia.ext.isPremium
import nl.garnolin.mcdpg.amalia.ext.toHHmSS
import nl.garnolin.mcdpg.amalia.ext.toUTCDateTimeString
import nl.garnolin.mcdpg.amalia.model.ContentAccessCategory
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisodeData
import nl.garnolin.mcdpg.amalia.model.NetworkState
import nl.garnolin.mcdpg.amalia.model.ShareInfo

data class MyChannelsPodcastMediaSource(val id: String) : AudioAmaliaMediaSource(TYPE), SharableMediaSource, Serializable {

    companion object {
        val TYPE = "podcast"
        const val KEY_TYPE = "type"
        const val KEY_ID = "id"
        const val KEY_FETCH_STATE = "fetchState"
    }

    class Factory {
        /**
         * The mcId argument becomes the source's id.
         */
        fun create(mcId: String): MyChannelsPodcastMediaSource {
            return MyChannelsPodcastMediaSource(mcId)
        }
    }

    override val shareInfo: ShareInfo?
        get() = extra?.shareInfo

    override val imageUrl: String? get() = podcastEpisode?.imageUrl

    /**
     * Joins the formatted duration and the UTC publication time with " | ", and is null without an
     * episode.
     */
    override val subtitle: String? get() = podcastEpisode?.let { podcastEpisode ->
        "${
            podcastEpisode.durationMs.toHHmSS()
        } | ${
            podcastEpisode.publicationTimeStampMs.toUTCDateTimeString()
        }"
    }

    override val title: String? get() = podcastEpisode?.title

    override val uniqueIdentifier: String get() = "rn:$TYPE:$id"

    override val isMetaDataAvailable get() = podcastEpisode != null

    /**
     * Adds type, id and the fetch state as a nested map to the parent's map.
     */
    override fun toMap(): HashMap<String, Any?> {
        return super.toMap().apply {
            put(KEY_TYPE, TYPE)
            put(KEY_ID, id)
            put(KEY_FETCH_STATE, fetchState.toMap())
        }
    }

    val podcastEpisode: MyChannelsPodcastEpisodeData?
        get() = extra?.podcastEpisode

    /**
     * Falls back to ContentAccessCategory.getDefault() while no episode is loaded, so isPremium
     * reflects that default until metadata arrives.
     */
    fun getContentAccessCategory() = podcastEpisode?.contentAccessCategory ?: ContentAccessCategory.getDefault()

    fun isPremium() = getContentAccessCategory().isPremium()

    /**
     * Declared in the body, so the data class equals, hashCode and copy ignore it, and a copy
     * starts at Idle.
     */
    var fetchState: NetworkState = NetworkState.Idle
}
