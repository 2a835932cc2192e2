/*
 * Sealed subtype of VideoComponent; its subclasses must sit in this package and module.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.network.response

sealed class VideoSectionComponent : VideoComponent()
