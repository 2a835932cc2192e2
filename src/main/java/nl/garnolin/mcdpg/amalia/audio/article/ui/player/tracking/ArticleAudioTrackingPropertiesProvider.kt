/*
 * Writes the article audio playback mode into the shared tracker properties. onInit builds a
 * tracking key from the publication id and the article audio playback type. It then stores the
 * fixed mode value under that key, so each publication gets its own entry.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.player.tracking

import properties.TrackerProperties as TrackingKeys
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingKeyFactory

class ArticleAudioTrackingPropertiesProvider(
    private val trackerProperties: TrackingKeys,
    private val trackingKeyFactory: AmaliaPlayerModernTrackingKeyFactory,
) {
    fun onInit(publicationId: String) {
        val trackingKey = trackingKeyFactory.create(publicationId, PlaybackType.Audio.Article)

        trackerProperties.put(
            trackingKey = trackingKey,
            name = KEY_PLAYER_PLAYBACK_MODE,
            value = VALUE_PLAYER_PLAYBACK_MODE,
        )
    }

    companion object {
        /**
         * The name and value pair is the same for every publication; only the key differs.
         */
        private const val KEY_PLAYER_PLAYBACK_MODE = "playerPlaybackMode"
        private const val VALUE_PLAYER_PLAYBACK_MODE = "article-audio-embed"
    }
}
