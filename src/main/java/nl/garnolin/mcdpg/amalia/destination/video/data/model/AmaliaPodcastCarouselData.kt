/*
 * Holds a titled list of podcast show tiles as a single widget component.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.model

public data class AmaliaPodcastCarouselData(
    public val title: String,
    public val tiles: List<AmaliaPodcastShowData>
) : AmaliaVideoWidgetComponent
