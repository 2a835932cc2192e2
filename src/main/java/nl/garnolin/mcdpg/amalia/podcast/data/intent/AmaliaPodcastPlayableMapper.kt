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
        val episodeData = podcastEpisode.podcastEpisode
        val isPremium = episodeData.contentAccessCategory.isPremium()
        // Podcast episodes always map to a non-looping Audio.Podcast playable.
        return AmaliaAudioPlayable(
            id = episodeData.id,
            type = PlaybackType.Audio.Podcast,
            durationMs = episodeData.durationMs,
            audioUrl = episodeData.audioUrl,
            imageUrl = episodeData.imageUrl,
            title = episodeData.title,
            radioStationTitle = episodeData.show?.title,
            isPremium = isPremium,
            isLoop = false,
            publicationTime = episodeData.publicationTimeStampMs,
            shareInfo = podcastEpisode.shareInfo,
            description = episodeData.descriptionHtml.takeUnless { it.isNullOrBlank() } ?: episodeData.description,
            trackingParameters = trackingParameters
        )
    }
}
