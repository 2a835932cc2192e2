/*
 * Turns a podcast id into podcast auth content by asking the repository for an episode id and
 * wrapping that id.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.auth

import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGAudioAuthContent
import nl.garnolin.mcdpg.amalia.podcast.data.repository.AmaliaPodcastEpisodeRepository
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

internal class AmaliaGetAuthPodcastContentUsecase(
    private val podcastEpisodeRepository: AmaliaPodcastEpisodeRepository
) {

    /**
     * The argument is a podcast id, but the returned contentId holds the episode id the repository
     * resolves for it. The call suspends while that lookup runs.
     */
    suspend operator fun invoke(podcastId: String): AmaliaResult<MCDPGAudioAuthContent.Podcast> {
        return podcastEpisodeRepository.getPodcastEpisodeId(podcastId).map { podcastEpisodeId ->
            MCDPGAudioAuthContent.Podcast(contentId = podcastEpisodeId)
        }
    }
}
