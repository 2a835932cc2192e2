/*
 * Turns a podcast episode, together with caller-supplied tracking parameters, into an audio
 * playable for the player; the mapper holds no state, so one instance can serve any number of
 * calls.
 */
package nl.garnolin.mcdpg.amalia.podcast.data.intent

import nl.garnolin.mcdpg.amalia.ext.isPremium
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisode
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioTrackingParameters

class AmaliaPodcastPlayableMapper {
    /**
     * Construct a [AmaliaAudioPlayable].
     *
     * @param podcastEpisode to map.
     *
     * @return playable constructed with the given parameters.
     */
    @Suppress("LongMethod")
    fun toPlayable(
        podcastEpisode: MyChannelsPodcastEpisode,
        trackingParameters: AmaliaAudioTrackingParameters
    ): AmaliaAudioPlayable {
        // Nearly every field comes from the wrapped episode data; only the share info comes from
        // the outer wrapper, and a null or blank HTML description falls back to the plain
        // description.
        val episodeData = podcastEpisode.podcastEpisode
        // Premium status is derived from the episode's content access category rather than read
        // from a stored flag.
        val isPremium = episodeData.contentAccessCategory.isPremium()
        // Podcast episodes always map to an Audio.Podcast playable that is not live.
        return AmaliaAudioPlayable(
            mediaId = episodeData.id,
            type = PlaybackType.Audio.Podcast,
            duration = episodeData.durationMs,
            url = episodeData.audioUrl,
            imageUrl = episodeData.imageUrl,
            title = episodeData.title,
            subtitle = episodeData.show?.title,
            isPremium = isPremium,
            isLive = false,
            publicationTimestamp = episodeData.publicationTimeStampMs,
            shareInfo = podcastEpisode.shareInfo,
            descriptionHtml = episodeData.descriptionHtml.takeUnless { it.isNullOrBlank() } ?: episodeData.description,
            trackingParameters = trackingParameters
        )
    }
}
