/*
 * Actions that the detail page's rows send up through a single onAction callback. Each one carries
 * what its handler needs, such as an id, an episode, the hero or the share info.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail

import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.common.AmaliaPodcastDestinationEpisode
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.detail.AmaliaPodcastDestinationDetailPageSection

/**
 * What the user does on a podcast's detail page.
 */
sealed interface PodcastDetailAction {
    data class PlayEpisode(val id: String) : PodcastDetailAction
    /**
     * Carries nothing; the handler decides which episode plays first.
     */
    data object PlayFirstEpisode : PodcastDetailAction
    data class ShowEpisodeDetails(val episode: AmaliaPodcastDestinationEpisode) : PodcastDetailAction
    data class ShowHeroInfo(val hero: AmaliaPodcastDestinationDetailPageSection.Hero) : PodcastDetailAction
    data class ToggleBookmark(val episode: AmaliaPodcastDestinationEpisode) : PodcastDetailAction
    /**
     * Shares the whole series, using its share info section.
     */
    data class ShareSerie(val shareInfo: AmaliaPodcastDestinationDetailPageSection.ShareInfo) : PodcastDetailAction
    data class ShareEpisode(val episode: AmaliaPodcastDestinationEpisode) : PodcastDetailAction
}
