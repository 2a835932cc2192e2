/*
 * Loads a podcast playlist by joining the show and playlist slugs, fetching it from the API and
 * keeping successful responses in an in-memory map. The playlist is then mapped to its domain
 * form, and each episode is enriched with playback state looked up by one history key: the
 * last-modified time from filtered media history, the saved progress fraction and the completion
 * flag. The mapping runs on every call, so a cached playlist still reflects current playback
 * history.
 */
package nl.garnolin.mcdpg.amalia.podcast.data.repository

import nl.garnolin.mcdpg.amalia.media.data.playback.mapper.PlayerHistoryKeyProvider
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository
import nl.garnolin.mcdpg.amalia.media.data.playback.usecase.GetMediaHistoryUseCase
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisode
import nl.garnolin.mcdpg.amalia.podcast.data.api.PodcastDataApi
import nl.garnolin.mcdpg.amalia.podcast.data.model.domain.AmaliaMyChannelsPodcastEpisodeEnriched
import nl.garnolin.mcdpg.amalia.podcast.data.model.domain.AmaliaPodcastPlaylist
import nl.garnolin.mcdpg.amalia.podcast.data.model.network.PodcastPlaylistDto
import nl.garnolin.mcdpg.amalia.podcast.data.usecase.FilterPodcastsUseCase
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.util.kotlin.result.applyOnSuccess
import nl.garnolin.mcdpg.amalia.util.kotlin.result.valueOrNull

internal class AmaliaPodcastPlaylistRepository(
    private val api: PodcastDataApi,
    private val getHistory: GetMediaHistoryUseCase,
    private val filterPodcasts: FilterPodcastsUseCase,
    private val playerHistoryRepository: PlayerHistoryRepository,
    private val playerHistoryKeyProvider: PlayerHistoryKeyProvider,
) {
    /**
     * Keyed by the joined slug. Failures are never stored, so a failed load is retried on the next
     * call.
     */
    private val cachedPlaylistResult: MutableMap<String, AmaliaResult.Success<PodcastPlaylistDto>> =
        mutableMapOf()

    suspend fun getPlaylist(
        showSlug: String,
        playlistSlug: String
    ): AmaliaResult<AmaliaPodcastPlaylist> {
        // For example, show "abc" and playlist "def" give the key "abc-def".
        val slug = "$showSlug-$playlistSlug"
        // Successful API results are cached per slug
        val result = cachedPlaylistResult[slug]
            ?: api.getPlaylist(slug).applyOnSuccess { cachedPlaylistResult[slug] = AmaliaResult.Success(this) }
        // The cached DTO is converted again on each call, so the enriched episode data is freshly
        // looked up rather than cached.
        return when (result) {
            is AmaliaResult.Success -> AmaliaResult.Success(result.value.toDomain())
            is AmaliaResult.Failure -> result
        }
    }

    private suspend fun PodcastPlaylistDto.toDomain(): AmaliaPodcastPlaylist =
        AmaliaPodcastPlaylist(
            episodes = episodes.map { it.toDomain() },
            title = title,
            image = image,
            numberOfClips = numberOfClips,
            description = description,
        )

    private suspend fun MyChannelsPodcastEpisode.toDomain(): AmaliaMyChannelsPodcastEpisodeEnriched {
        // The same key is used for all three history lookups below.
        val historyKey = playerHistoryKeyProvider.getKeyPodcast(podcastEpisode.id)
        return AmaliaMyChannelsPodcastEpisodeEnriched(
            podcastEpisode = podcastEpisode,
            shareInfo = shareInfo,
            lastModified = findLastModified(historyKey),
            playthroughFraction = findProgressFraction(historyKey),
            isCompleted = isCompleted(historyKey),
        )
    }

    /**
     * Loads the whole history again for each episode. Returns 0 when the history fails to load or
     * no filtered entry matches the key.
     */
    private suspend fun findLastModified(historyKey: String): Long {
        return getHistory()
            .valueOrNull()
            ?.let { filterPodcasts.filterHistory(it) }
            ?.firstOrNull { it.key == historyKey }
            ?.lastModified
            ?: 0
    }

    /**
     * Delegates to the saved progress for this key.
     */
    private suspend fun findProgressFraction(sourceKey: String): Float {
        return playerHistoryRepository.getSavedProgressFraction(sourceKey)
    }

    private suspend fun isCompleted(sourceKey: String): Boolean {
        return playerHistoryRepository.hasBeenCompleted(sourceKey)
    }
}
