/*
 * Defines the home page's two message types. Actions flow up from the UI, while events go out to
 * the host that owns navigation and playback. Actions carry whole domain objects and positions,
 * whereas events hold ids, ready ShareRequests or audio metadata.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home

import nl.garnolin.mcdpg.amalia.audio.article.data.domain.model.MCDPGArticleAudioMetadata
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.common.AmaliaPodcastDestinationEpisode
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.home.AmaliaPodcastDestinationAlbum
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.home.AmaliaPodcastDestinationHighlight
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.overlay.PodcastInfo
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.share.ShareRequest

/**
 * What the user does on the home page; [index] is the position of the item within its section.
 */
sealed interface PodcastHomeAction {
    data class AlbumClick(val index: Int, val album: AmaliaPodcastDestinationAlbum) : PodcastHomeAction
    data class HighlightClick(val index: Int, val highlight: AmaliaPodcastDestinationHighlight) : PodcastHomeAction
    data class EpisodeClick(val index: Int, val episode: AmaliaPodcastDestinationEpisode) : PodcastHomeAction
    /**
     * queuedEpisodes holds the episodes queued with episode, and index is its position within the
     * section.
     */
    data class EpisodePlay(
        val episode: AmaliaPodcastDestinationEpisode,
        val queuedEpisodes: List<AmaliaPodcastDestinationEpisode>,
        val index: Int,
    ) : PodcastHomeAction
    data class OpenSeries(val seriesId: String) : PodcastHomeAction
    data class ResetEpisodeProgress(val episode: AmaliaPodcastDestinationEpisode) : PodcastHomeAction
    data class ShareEpisode(val episode: AmaliaPodcastDestinationEpisode) : PodcastHomeAction
    data class ToggleEpisodeBookmark(val episode: AmaliaPodcastDestinationEpisode) : PodcastHomeAction
    /**
     * HomePageContent sends BackPressed with section index 0.
     */
    data object BackPressed : PodcastHomeAction
    data object OpenBookmarks : PodcastHomeAction
    data class OpenSeriesDescription(val podcastInfo: PodcastInfo) : PodcastHomeAction
    /**
     * startIndex picks which entry of items starts playing first.
     */
    data class ArticleAudioPlay(val items: List<MCDPGArticleAudioMetadata>, val startIndex: Int) : PodcastHomeAction
}

/**
 * What the home page asks its host to do.
 */
sealed interface PodcastHomeEvent {
    data object NavigateBack : PodcastHomeEvent
    data object OpenBookmarks : PodcastHomeEvent
    data class OpenEpisode(val episodeId: String) : PodcastHomeEvent
    data class OpenSeries(val seriesId: String) : PodcastHomeEvent
    /**
     * queuedIds lists, in order, the episodes queued with episodeId.
     */
    data class PlayPodcastEpisode(val episodeId: String, val queuedIds: List<String>) : PodcastHomeEvent
    data class PlayArticleAudio(val items: List<MCDPGArticleAudioMetadata>, val startIndex: Int) : PodcastHomeEvent
    /**
     * Sharing reaches the host as a ready ShareRequest rather than as an episode.
     */
    data class ShareEpisode(val request: ShareRequest) : PodcastHomeEvent
}
