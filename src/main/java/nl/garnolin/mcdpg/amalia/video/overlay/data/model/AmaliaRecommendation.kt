/*
 * Holds one recommended production shown in the video overlay; all fields are fixed except
 * isPlaying, which starts false and may change.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.data.model

import nl.garnolin.mcdpg.amalia.model.Image
import nl.garnolin.mcdpg.amalia.model.ShareInfo

data class AmaliaRecommendation(
    val recommendationId: String,
    val productionId: String,
    val title: String,
    val duration: Long,
    val image: Image?,
    val shareInfo: ShareInfo,
    var isPlaying: Boolean = false
)
