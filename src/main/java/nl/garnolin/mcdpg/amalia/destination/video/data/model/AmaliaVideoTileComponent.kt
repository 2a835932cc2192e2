/*
 * Sealed marker for tile components; implementations must share this package and module.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.model

sealed interface AmaliaVideoTileComponent : AmaliaVideoComponent
