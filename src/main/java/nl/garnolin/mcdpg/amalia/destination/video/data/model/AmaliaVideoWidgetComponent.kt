/*
 * Sealed marker for widget components, alongside tiles under AmaliaVideoComponent.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.model

sealed interface AmaliaVideoWidgetComponent : AmaliaVideoComponent
