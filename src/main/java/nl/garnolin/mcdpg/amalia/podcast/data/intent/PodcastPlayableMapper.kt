/*
 * Turns a podcast episode wrapper into an audio playable for the player. Episode fields come from
 * the wrapper's inner data, share info comes from the wrapper itself, and the caller's tracking
 * parameters pass through unchanged.
 */
package nl.garnolin.mcdpg.amalia.podcast.data.intent

import nl.garnolin.mcdpg.amalia.ext.isPremium
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisode
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.model.tracking.AmaliaTrackingParameters

internal class PodcastPlayableMapper {
    fun toPlayable(podcastEpisode: MyChannelsPodcastEpisode, trackingParameters: AmaliaTrackingParameters?): AmaliaAudioPlayable {
        val data = podcastEpisode.podcastEpisode

        return AmaliaAudioPlayable(
            id = data.id,
            type = PlaybackType.Audio.Podcast,
            streamUrl = data.audioUrl,
            imageUrl = data.imageUrl,
            title = data.title,
            description = data.description,
            subtitle = data.show?.title,
            durationMs = data.durationMs,
            requiresLogin = data.contentAccessCategory.isPremium(),
            isLive = false,
            trackingParameters = trackingParameters,
            publicationTimeStampMs = data.publicationTimeStampMs,
            shareInfo = podcastEpisode.shareInfo
        )
    }
}
