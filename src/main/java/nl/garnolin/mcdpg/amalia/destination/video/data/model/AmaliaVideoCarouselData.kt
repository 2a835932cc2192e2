/*
 * Groups tile components, such as video bars and podcast shows, into one widget component under a
 * header that may be absent.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.model

public data class AmaliaVideoCarouselData(
    public val header: AmaliaVideoHeaderData?,
    public val items: List<AmaliaVideoTileComponent>
) : AmaliaVideoWidgetComponent
