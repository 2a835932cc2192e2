package nl.garnolin.mcdpg.amalia.destination.podcast.data.model

import nl.garnolin.mcdpg.amalia.model.ShareInfo

/**
 * What a podcast page holds: its [featured] components (such as its hero) in page order, what a
 * share of it carries, and what it tells the tracking; both may be missing.
 */
data class AmaliaPodcastPageData(
    val featured: List<AmaliaPodcastComponent>,
    val shareInfo: ShareInfo?,
    val metaData: AmaliaPodcastMetaData?,
)
