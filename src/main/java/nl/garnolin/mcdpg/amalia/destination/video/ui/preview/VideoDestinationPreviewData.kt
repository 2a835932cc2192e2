package nl.garnolin.mcdpg.amalia.destination.video.ui.preview

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoAuthType
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoProductionData

/**
 * Fixed sample production for previews, with no auth, no dimension, no background image and no
 * beta data, and an offset of zero.
 */
internal val PreviewProductionData = AmaliaVideoProductionData(
    productionId = "productionId",
    title = "Android Test Video",
    subTitle = "Begonnen om 22:00",
    description = "Description",
    shareLink = "https://www.videoplatform.example/share",
    offsetZulu = 0,
    dimension = null,
    backgroundImage = null,
    authType = AmaliaVideoAuthType.None,
    betaData = null
)
