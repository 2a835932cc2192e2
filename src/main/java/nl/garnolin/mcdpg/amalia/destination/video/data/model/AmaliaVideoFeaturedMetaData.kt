package nl.garnolin.mcdpg.amalia.destination.video.data.model

import kotlinx.collections.immutable.ImmutableList

/**
 * The data model for the metadata of a featured video, such as the title, description, publication date, live event,
 * link bars and tags.
 */
data class AmaliaVideoFeaturedMetaData(
    val title: String?,
    val description: String?,
    val publicationDate: Long?,
    val liveEvent: AmaliaVideoLiveEventData?,
    val linkBars: ImmutableList<AmaliaVideoLinkBarData>,
    val tags: ImmutableList<AmaliaVideoTagData>
) : AmaliaVideoWidgetComponent
