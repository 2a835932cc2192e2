/*
 * Carries one video production's identity, texts, share link, fetch time, optional image and live
 * event, its access marker kind, and an optional internal link to play next automatically.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.model

import nl.garnolin.mcdpg.amalia.model.Image

data class AmaliaVideoProductionData(
    val productionId: String,
    val title: String,
    val publicationDate: String,
    val description: String,
    val shareUrl: String,
    val fetchTimestamp: Long,
    val image: Image?,
    val liveEvent: AmaliaVideoLiveEventData?,
    val authMarkerType: AmaliaVideoAuthType,
    val autoPlayNextLink: AmaliaVideoNavLink.Internal?
) : AmaliaVideoFeaturedComponent
