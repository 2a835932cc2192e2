/*
 * Defines one fixed production record for previews. Text fields hold placeholder strings, the
 * fetch timestamp is zero, image, live event and autoplay link are null, and the auth type is
 * None.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.preview

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoAuthType
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoProductionData

internal val PreviewProductionData = AmaliaVideoProductionData(
    productionId = "productionId",
    title = "Android Test Video",
    publicationDate = "Begonnen om 22:00",
    description = "Description",
    shareUrl = "https://www.videoplatform.example/share",
    fetchTimestamp = 0,
    image = null,
    liveEvent = null,
    authMarkerType = AmaliaVideoAuthType.None,
    autoPlayNextLink = null
)
