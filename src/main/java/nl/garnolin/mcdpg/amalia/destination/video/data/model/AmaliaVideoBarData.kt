/*
 * Describes one video tile with an image, a link, an auth level and teaser metadata; it can go in
 * a carousel beside other tile components.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.model

import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoAuthLevel

public data class AmaliaVideoBarData(
    public val id: String,
    public val title: String,
    public val imageUrl: String,
    public val duration: Long?,
    public val isPlaying: Boolean = false,
    public val link: AmaliaVideoNavLink,
    public val authLevel: AmaliaVideoAuthLevel,
    public val teaserMetaData: AmaliaVideoTeaserMetaData
) : AmaliaVideoTileComponent
