/*
 * Clears the saved playback progress of one podcast episode. The episode id is first turned into a
 * podcast-specific player history key, and the history repository resets the entry for that key,
 * so the raw id is never handed to the repository.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.usecase

import nl.garnolin.mcdpg.amalia.media.data.playback.mapper.PlayerHistoryKeyProvider
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository

internal class AmaliaPodcastDestinationResetEpisodeProgressUseCase(
    private val playerHistoryRepository: PlayerHistoryRepository,
    private val playerHistoryKeyProvider: PlayerHistoryKeyProvider,
) {

    /**
     * The episode id passes through unchanged, null included, to the key provider. That key
     * decides which history entry is reset.
     */
    suspend operator fun invoke(episodeId: String) {
        playerHistoryRepository.resetProgress(playerHistoryKeyProvider.getKeyPodcast(episodeId))
    }
}
