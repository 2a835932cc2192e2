/*
 * Holds an optional heading and the favourites that a video section carousel shows.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.model

import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite

class AmaliaVideoFavouritesCarouselData(
    val title: String?,
    val items: List<Favourite>
) : AmaliaVideoSectionComponent
