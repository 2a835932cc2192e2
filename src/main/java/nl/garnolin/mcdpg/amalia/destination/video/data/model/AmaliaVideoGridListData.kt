package nl.garnolin.mcdpg.amalia.destination.video.data.model

/**
 * The data model for a grid list, containing an optional header and a list
 * of [AmaliaVideoTileComponent]s.
 */
data class AmaliaVideoGridListData(
    val header: AmaliaVideoHeaderData?,
    val items: List<AmaliaVideoTileComponent>
) : AmaliaVideoWidgetComponent
