/*
 * Maps both video data models to a Favourite so either one can be saved as a favourite show. Both
 * use contentId as the id, productionCount as the content type and the page config's mountpoint
 * path as the mountpoint name.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoHeroData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoLinkBarData
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite
import nl.garnolin.mcdpg.amalia.model.Image

/**
 * Returns the [AmaliaVideoLinkBarData] as [Favourite].
 *
 * @return the [AmaliaVideoLinkBarData] as [Favourite].
 */
internal fun AmaliaVideoLinkBarData.toFavourite(): Favourite {
    // Link bar data has no subtitle, and the poster is null when there is no image.
    return Favourite(
        id = contentId,
        title = text,
        posterUrlOrSymbol = image?.buildUrl(),
        subTitle = null,
        contentType = productionCount,
        mountpointName = pageConfig.mountpoint.path
    )
}

/**
 * Returns the [AmaliaVideoHeroData] as [Favourite].
 *
 * @return the [AmaliaVideoHeroData] as [Favourite].
 */
internal fun AmaliaVideoHeroData.toFavourite(): Favourite {
    // A missing hero title becomes an empty string, and the description is used as the subtitle.
    return Favourite(
        id = contentId,
        title = title ?: "",
        posterUrlOrSymbol = posterImage?.buildUrl(),
        subTitle = description,
        contentType = productionCount,
        mountpointName = pageConfig.mountpoint.path
    )
}
