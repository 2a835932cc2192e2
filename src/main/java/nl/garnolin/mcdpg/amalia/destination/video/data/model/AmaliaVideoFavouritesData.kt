package nl.garnolin.mcdpg.amalia.destination.video.data.model

import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite

/**
 * The data model for a favourites widget, containing an optional title and a list of [Favourite]s.
 */
class AmaliaVideoFavouritesData(
    val title: String?,
    val items: List<Favourite>
) : AmaliaVideoWidgetComponent
