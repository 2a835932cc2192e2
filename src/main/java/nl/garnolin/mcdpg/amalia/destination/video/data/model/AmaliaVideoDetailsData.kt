package nl.garnolin.mcdpg.amalia.destination.video.data.model

import kotlinx.collections.immutable.ImmutableList

/**
 * The data model for the details of a video, such as the title, description, publication timestamp, live event and link bars.
 */
data class AmaliaVideoDetailsData(
    val title: String?,
    val description: String?,
    val publicationTimestamp: Long?,
    val liveEvent: AmaliaVideoLiveEventData?,
    val linkBars: ImmutableList<AmaliaVideoLinkBarData>
) : AmaliaVideoWidgetComponent
