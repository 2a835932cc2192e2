package nl.garnolin.mcdpg.amalia.audio.playback.tracking

import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingKeyFactory
import properties.TrackerProperties as TrackingKeys

/**
 * Amalia-players often share a lot of similar tracking properties,
 * but also have individual properties some specific to the platform or content-type of the player.
 *
 * The Amalia podcast-player has the following properties in tracking:
 *  - player playback mode, determines play strategy
 *
 *  ## Usage
 *
 *  1. Have the properties provider keep track of the data clients need:
 *
 *      ```kotlin
 *      val properties = podcastPlayerTrackingPropertiesProviderFactory.create(type = Type.EmbedInline)
 *      properties.onInit(mcId = “someMcId”)
 *      ```
 */
public class AmaliaPodcastPlayerTrackingPropertiesProvider(
    private val trackerProperties: TrackingKeys,
    private val trackingKeyFactory: AmaliaPlayerModernTrackingKeyFactory,
    private val type: Type
) {
    public companion object {
        private const val KEY_PLAYER_PLAYBACK_MODE = "playerPlaybackMode"
        private const val VAL_EMBED_INLINE = "embed-inline"
        private const val VAL_EMBED_PLAYLIST = "embed-playlist"
    }

    /**
     * EmbedInline and EmbedPlaylist always yield fixed strings; only Player depends on earlier
     * stored state.
     */
    private fun getTrackingValue(trackingKey: String): Any =
        when (type) {
            Type.EmbedInline -> VAL_EMBED_INLINE
            Type.EmbedPlaylist -> VAL_EMBED_PLAYLIST
            // For Player the mode is read back from the properties already stored under this key;
            // if none is set it falls back to embed-inline, e.g. a fresh key gives "embed-inline".
            Type.Player -> trackerProperties.getProperties(trackingKey)[KEY_PLAYER_PLAYBACK_MODE] ?: VAL_EMBED_INLINE
        }

    /**
     * Performs setup at init, must be invoked before the consumer can be used.
     *
     * Gather and store relevant properties.
     */
    public fun onInit(mcId: String) {
        // The key depends only on the content id and the podcast playback type, so providers
        // created for the same id share one stored mode.
        val trackingKey = trackingKeyFactory.create(mediaId = mcId, playbackType = PlaybackType.Audio.Podcast)
        // Setting the property under the same key it was read from means a mode stored earlier for
        // this content id is kept for Player rather than overwritten.
        trackerProperties.setProperty(trackingKey, KEY_PLAYER_PLAYBACK_MODE, getTrackingValue(trackingKey))
    }

    public enum class Type {
        /**
         * Only the podcast-player
         */
        EmbedInline,

        /**
         * Only an embedded playlist with multiple podcasts below 1st teaser in teaser grid
         */
        EmbedPlaylist,

        /**
         * Podcast player VS embedded playlist
         */
        Player
    }

    /**
     * Every provider from this factory shares the same property store and key factory; only the
     * type differs.
     */
    public class Factory(
        private val trackerProperties: TrackingKeys,
        private val trackingKeyFactory: AmaliaPlayerModernTrackingKeyFactory
    ) {
        public fun create(type: Type): AmaliaPodcastPlayerTrackingPropertiesProvider =
            AmaliaPodcastPlayerTrackingPropertiesProvider(
                trackerProperties = trackerProperties,
                trackingKeyFactory = trackingKeyFactory,
                type = type
            )
    }
}
