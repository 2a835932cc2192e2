/*
 * Supplies a fixed hero for the episode page's loading placeholder. As an object, it is built once
 * and reused by every composition.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.episode

import nl.garnolin.mcdpg.amalia.common.compose.text.AmaliaLoremIpsum
import nl.garnolin.mcdpg.amalia.destination.podcast.data.model.AmaliaPodcastHeroData

/**
 * Text of realistic length for the episode page's placeholder; it is drawn masked, never read.
 */
internal object PodcastEpisodeSkeletonData {
    /**
     * The optional fields are null, so the placeholder has neither an HTML description nor a call
     * to action.
     */
    val hero = AmaliaPodcastHeroData(
        title = AmaliaLoremIpsum.short,
        description = AmaliaLoremIpsum.long,
        descriptionHtml = null,
        imageUrl = "",
        backgroundImageUrl = "",
        callToActionText = null,
    )
}
