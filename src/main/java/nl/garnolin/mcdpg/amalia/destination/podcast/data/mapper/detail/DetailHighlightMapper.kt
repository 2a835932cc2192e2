/*
 * Builds the hero section of the detail page from a hero component. The series id comes from the
 * caller, not from the component.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.data.mapper.detail

import nl.garnolin.mcdpg.amalia.destination.common.data.model.HeroComponent
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.detail.AmaliaPodcastDestinationDetailPageSection

/**
 * The hero at the top of a podcast's detail page.
 */
internal class DetailHighlightMapper {
    /**
     * Missing images become empty strings. The background falls back to the main image, so with no
     * background image both URLs are the same, and with neither image both are empty.
     */
    fun mapToHero(podcastId: String, component: HeroComponent) = AmaliaPodcastDestinationDetailPageSection.Hero(
        contentId = component.contentId,
        seriesId = podcastId,
        title = component.title,
        description = component.description,
        imageUrl = component.image?.buildUrl().orEmpty(),
        backgroundImageUrl = (component.backgroundImage ?: component.image)?.buildUrl().orEmpty(),
        callToActionText = component.callToActionText,
        contentCount = component.contentCount,
    )
}
