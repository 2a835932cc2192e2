/*
 * Pairs an auth level with a required image, usable as a widget in a page's content or featured
 * lists.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.model

import nl.garnolin.mcdpg.amalia.model.Image
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoAuthLevel

public data class AmaliaVideoPreviewData(
    public val authLevel: AmaliaVideoAuthLevel,
    public val image: Image,
) : AmaliaVideoWidgetComponent
