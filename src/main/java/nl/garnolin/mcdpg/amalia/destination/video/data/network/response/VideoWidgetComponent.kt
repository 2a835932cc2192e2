/*
 * Sealed VideoComponent subtype grouping widget components; its subclasses must share this package
 * and module.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.network.response

sealed class VideoWidgetComponent : VideoComponent()
