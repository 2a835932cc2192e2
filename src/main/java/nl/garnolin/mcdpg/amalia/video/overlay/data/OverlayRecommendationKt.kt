package nl.garnolin.mcdpg.amalia.video.overlay.data

import nl.garnolin.mcdpg.amalia.model.NewsProductionInfo

/**
 * The index is passed in, not worked out here, so the caller decides what it counts.
 */
internal fun NewsProductionInfo.toDomain(recoResponseId: String, index: Int) = OverlayRecommendation(
    recoResponseId = recoResponseId,
    index = index,
    mcId = production.id,
    title = production.title,
    duration = production.durationMs,
    thumbnail = production.image,
    shareInfo = shareInfo
)
