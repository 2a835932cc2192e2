/*
 * Immutable link bar widget data, one AmaliaVideoWidgetComponent: required ids and text, an
 * optional image and navigation link, favourite and push flags, and its page config.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.model

import nl.garnolin.mcdpg.amalia.model.Image

data class AmaliaVideoLinkBarData(
    val contentId: String,
    val urn: String,
    val text: String,
    val productionCount: Int?,
    val favouriteEnabled: Boolean,
    val pushEnabled: Boolean,
    val image: Image?,
    val link: AmaliaVideoNavLink?,
    val pageConfig: AmaliaVideoPageConfig
) : AmaliaVideoWidgetComponent
