/*
 * Turns enriched episodes into playlist row states, one per episode and in the same order. Each
 * row carries display text built from the episode's duration and publication time, formatted with
 * the SDK's locale. Every mapped row starts as Stopped, so playback state must be applied
 * afterwards by whoever owns the list.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component

import nl.garnolin.mcdpg.amalia.ext.isPremium
import nl.garnolin.mcdpg.amalia.ext.toDisplayDateString
import nl.garnolin.mcdpg.amalia.ext.toMinutes
import nl.garnolin.mcdpg.amalia.podcast.data.model.domain.AmaliaMyChannelsPodcastEpisodeEnriched
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.model.AmaliaPodcastPlaylistItemData
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.model.AmaliaPodcastPlaylistItemState
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings

/**
 * Map a list of [AmaliaMyChannelsPodcastEpisodeEnriched] to [AmaliaPodcastPlaylistItemState].
 */
internal class AmaliaPodcastPlaylistItemViewModelMapper(
    private val sdkSettings: AmaliaSdkSettings
) {

    /**
     * Inside with(podcastEpisode), names such as id, title and durationMs come from the wrapped
     * episode. If toMinutes gives 12, lengthText is "12 min".
     */
    private fun AmaliaMyChannelsPodcastEpisodeEnriched.toPlaylistItem(index: Int): AmaliaPodcastPlaylistItemState = with(podcastEpisode) {
        AmaliaPodcastPlaylistItemState(
            data = AmaliaPodcastPlaylistItemData(
                index = index,
                mcId = id,
                title = title,
                lengthText = "${toMinutes(durationMs)} min",
                dateText = toDisplayDateString(publicationTimeStampMs, sdkSettings.formatLocale),
                lastModified = lastModified,
                isCompleted = isCompleted,
                playthroughFraction = playthroughFraction,
                isPremium = contentAccessCategory.isPremium()
            ),
            state = AmaliaPodcastPlaylistItemState.State.Stopped
        )
    }

    /**
     * Each row's index is its position in the input list, starting at 0. An empty list maps to an
     * empty list.
     */
    fun mapToPlaylistItems(episodes: List<AmaliaMyChannelsPodcastEpisodeEnriched>): List<AmaliaPodcastPlaylistItemState> =
        episodes.mapIndexed { index, episodeEnriched -> episodeEnriched.toPlaylistItem(index) }
}
