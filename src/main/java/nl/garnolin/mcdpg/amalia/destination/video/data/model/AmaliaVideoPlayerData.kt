/*
 * Holds the data for one player widget for a production; as an AmaliaVideoWidgetComponent it can
 * appear in a video page's content or featured list.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.model

import nl.garnolin.mcdpg.amalia.model.Image
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoAuthLevel
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoProduction

/**
 * Only an Internal nav link can be the autoplay-next target, and it may be null.
 */
public data class AmaliaVideoPlayerData(
    public val productionId: String,
    public val title: String,
    public val description: String?,
    public val shareUrl: String?,
    public val fetchTimestamp: Long,
    public val image: Image?,
    public val authLevel: AmaliaVideoAuthLevel,
    public val production: AmaliaVideoProduction,
    public val liveEvent: AmaliaVideoLiveEventData?,
    public val autoPlayNextLink: AmaliaVideoNavLink.Internal?,
) : AmaliaVideoWidgetComponent
