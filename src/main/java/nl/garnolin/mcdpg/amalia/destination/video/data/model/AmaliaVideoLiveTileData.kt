/*
 * Holds one live video tile's data, pageable as a tile component in a loadable list.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.model

import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoAuthLevel

/**
 * liveEvent is nullable.
 */
data class AmaliaVideoLiveTileData(
    val id: String,
    val title: String,
    val imageUrl: String,
    val link: AmaliaVideoNavLink,
    val authLevel: AmaliaVideoAuthLevel,
    val liveEvent: AmaliaVideoLiveEventData?,
    val teaserMetaData: AmaliaVideoTeaserMetaData,
) : AmaliaVideoTileComponent
