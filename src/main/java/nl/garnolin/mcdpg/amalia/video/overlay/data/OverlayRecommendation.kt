/*
 * Models one recommended production for the overlay, and converts a fetched production entry into
 * that model using data copied from its nested production plus its share info.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.data

import nl.garnolin.mcdpg.amalia.model.Image
import nl.garnolin.mcdpg.amalia.model.NewsProductionInfo
import nl.garnolin.mcdpg.amalia.model.ShareInfo

data class OverlayRecommendation(
    val recoResponseId: String,
    val index: Int,
    val mcId: String,
    val title: String,
    val duration: Long,
    val shareInfo: ShareInfo,
    val thumbnail: Image?,
    val isPlaying: Boolean = false
)

/**
 * Index and response id come from the caller; isPlaying keeps its default of false.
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
