/*
 * A widget component keyed by a content id, whose title may be null.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.model

public data class AmaliaVideoAuthViewData(
    public val contentId: String,
    public val title: String?
) : AmaliaVideoWidgetComponent
