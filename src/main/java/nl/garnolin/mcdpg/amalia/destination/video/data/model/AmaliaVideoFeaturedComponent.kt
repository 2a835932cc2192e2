/*
 * Sealed marker that groups the video components able to fill the featured area.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.model

internal sealed interface AmaliaVideoFeaturedComponent : AmaliaVideoComponent
