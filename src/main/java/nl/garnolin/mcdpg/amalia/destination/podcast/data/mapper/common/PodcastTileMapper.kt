/*
 * Turns tiles, bookmarks and continue-listening items into the destination's episode, album,
 * highlight and favourite models. Episode progress is rebuilt as a stored history fraction times
 * the episode duration. The bookmark flag comes from matching a bookmark's mcId against the
 * episode id, and each episode is tagged with the usage that matches the method that built it.
 * Missing image URLs and texts become empty strings wherever the target field is non-null.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.data.mapper.common

import nl.garnolin.mcdpg.amalia.destination.common.data.model.TileComponent
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.common.AmaliaPodcastDestinationEpisode
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.data.ContinueListeningItem
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.home.AmaliaPodcastDestinationAlbum
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.home.AmaliaPodcastDestinationHighlight
import nl.garnolin.mcdpg.amalia.media.data.playback.model.HistoryItemInProgress
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite
import nl.garnolin.mcdpg.amalia.model.ContentAccessCategory
import nl.garnolin.mcdpg.amalia.podcast.bookmark.model.MCDPGPodcastBookmark

/**
 * Maps tiles, bookmarks and continue-listening items to the podcast destination's models. The
 * listening progress of an episode comes from the in-progress history, its bookmark state from the
 * bookmarks.
 */
internal class PodcastTileMapper {

    /**
     * Uses the first history entry with the id and scales its fraction to the duration. For
     * example, fraction 0.25 of 200000 gives 50000, and no matching entry gives 0.
     */
    private fun List<HistoryItemInProgress>.progressOf(id: String, duration: Long): Long =
        firstOrNull { it.id == id }?.let { (it.progressFraction * duration).toLong() } ?: 0L

    /**
     * Matches by mcId only, so a bookmark counts whatever its other fields hold.
     */
    private fun List<MCDPGPodcastBookmark>.contains(id: String): Boolean = any { it.mcId == id }

    /**
     * Always marked bookmarked, since the source is a bookmark. Season and episode numbers of 0
     * become null, and premium follows the paywall access category.
     */
    fun toBookmarkedEpisode(
        data: MCDPGPodcastBookmark,
        historyItems: List<HistoryItemInProgress>,
    ) = AmaliaPodcastDestinationEpisode(
        id = data.mcId,
        title = data.title,
        subtitle = null,
        description = null,
        imageUrl = data.imageUrl,
        shareUrl = null,
        season = data.season.toInt().takeIf { it != 0 },
        episode = data.episode.toInt().takeIf { it != 0 },
        progress = historyItems.progressOf(data.mcId, data.duration),
        duration = data.duration,
        isPremium = data.contentAccessCategory == ContentAccessCategory.PayWall,
        isBookmarked = true,
        showDescription = false,
        usage = AmaliaPodcastDestinationEpisode.Usage.BOOKMARK,
        publicationTimestamp = data.publicationTimestamp,
    )

    /**
     * The looked-up episode may be null. In that case the texts are empty and the duration is 0,
     * so progress is 0, yet the history id and bookmark flag are still set.
     */
    fun toContinueListeningEpisode(
        data: ContinueListeningItem,
        bookmarkItems: List<MCDPGPodcastBookmark>,
    ): AmaliaPodcastDestinationEpisode {
        val episode = data.episode?.podcastEpisode
        val duration = episode?.durationMs ?: 0L
        return AmaliaPodcastDestinationEpisode(
            id = data.historyItem.id,
            title = episode?.title.orEmpty(),
            subtitle = episode?.show?.title,
            description = episode?.description,
            imageUrl = episode?.imageUrl.orEmpty(),
            shareUrl = data.episode?.shareInfo?.url,
            season = episode?.season?.takeIf { it != 0 },
            episode = episode?.episode?.takeIf { it != 0 },
            progress = (data.historyItem.progressFraction * duration).toLong(),
            duration = duration,
            isPremium = episode?.contentAccessCategory == ContentAccessCategory.PayWall,
            isBookmarked = bookmarkItems.contains(data.historyItem.id),
            showDescription = false,
            usage = AmaliaPodcastDestinationEpisode.Usage.CONTINUE_LISTENING,
            publicationTimestamp = episode?.publicationTimeStampMs,
        )
    }

    /**
     * Tile fields are copied as given. Only progress and the bookmark flag come from the passed
     * lists, both keyed by assetId.
     */
    fun toMiscEpisode(
        data: TileComponent,
        bookmarkItems: List<MCDPGPodcastBookmark>,
        historyItems: List<HistoryItemInProgress>,
    ) = AmaliaPodcastDestinationEpisode(
        id = data.assetId,
        title = data.title,
        subtitle = data.subtitle,
        description = data.description,
        imageUrl = data.image?.buildUrl().orEmpty(),
        shareUrl = data.shareUrl,
        season = data.season,
        episode = data.episode,
        progress = historyItems.progressOf(data.assetId, data.durationMs),
        duration = data.durationMs,
        isPremium = data.isPremium,
        isBookmarked = bookmarkItems.contains(data.assetId),
        showDescription = false,
        usage = AmaliaPodcastDestinationEpisode.Usage.MISC,
        publicationTimestamp = data.publicationTimestamp,
    )

    /**
     * The tile subtitle becomes the episode count text, and it is empty when absent.
     */
    fun toAlbum(data: TileComponent) = AmaliaPodcastDestinationAlbum(
        id = data.assetId,
        name = data.title,
        episodeCountText = data.subtitle.orEmpty(),
        imageUrl = data.image?.buildUrl().orEmpty(),
    )

    fun toHighlight(data: TileComponent) = AmaliaPodcastDestinationHighlight(
        id = data.assetId,
        name = data.title,
        description = data.description.orEmpty(),
        imageUrl = data.image?.buildUrl().orEmpty(),
    )

    /**
     * Unlike the other mappers here, a missing image stays null rather than becoming empty text.
     */
    fun toFavourite(data: TileComponent) = Favourite(
        id = data.assetId,
        title = data.title,
        posterUrlOrSymbol = data.image?.buildUrl(),
    )
}
