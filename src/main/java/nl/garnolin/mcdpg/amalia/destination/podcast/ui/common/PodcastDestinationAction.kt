/*
 * Defines the click events the podcast destination UI can emit, each carrying the hero data it was
 * raised for.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.common

import nl.garnolin.mcdpg.amalia.destination.podcast.data.model.AmaliaPodcastHeroData

/**
 * Being sealed lets a when over these actions be exhaustive without an else branch.
 */
internal sealed interface PodcastDestinationAction {
    data class HeroButtonClick(val data: AmaliaPodcastHeroData) : PodcastDestinationAction
    data class HeroDescriptionClick(val data: AmaliaPodcastHeroData) : PodcastDestinationAction
}
