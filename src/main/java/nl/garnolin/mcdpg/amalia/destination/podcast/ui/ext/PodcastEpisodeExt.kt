/*
 * Selects the episodes that follow a given position in an episode list.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.ext

import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.common.AmaliaPodcastDestinationEpisode

/**
 * Returns a view of the list after startIndex: with size 5 and startIndex 1 it yields indices 2 to
 * 4. startIndex size - 1 gives an empty list.
 */
internal fun List<AmaliaPodcastDestinationEpisode>.futureEpisodes(startIndex: Int) = subList(startIndex + 1, size)
