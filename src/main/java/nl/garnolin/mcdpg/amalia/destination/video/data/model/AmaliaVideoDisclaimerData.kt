package nl.garnolin.mcdpg.amalia.destination.video.data.model

/**
 * The data model for a disclaimer, containing the text of the disclaimer.
 */
data class AmaliaVideoDisclaimerData(val text: String) : AmaliaVideoWidgetComponent
