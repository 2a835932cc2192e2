/*
 * Holds the data for a square video tile, the shape that
 * AmaliaVideoResponsiveData.toVideoSquareData builds; isPlaying defaults to false and duration may
 * be null.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.model

import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoAuthLevel

data class AmaliaVideoSquareData(
    val id: String,
    val title: String,
    val imageUrl: String,
    val duration: Long?,
    val isPlaying: Boolean = false,
    val link: AmaliaVideoNavLink,
    val authLevel: AmaliaVideoAuthLevel,
    val teaserMetaData: AmaliaVideoTeaserMetaData,
) : AmaliaVideoTileComponent
