/*
 * Sealed marker for the components a video section can hold, such as the favourites carousel.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.model

internal sealed interface AmaliaVideoSectionComponent : AmaliaVideoComponent
