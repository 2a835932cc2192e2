/*
 * Defines the closed set of actions the video overlay can emit, so a `when` over them is
 * exhaustive. Both click actions carry the recommendation, together with its list index or its
 * share info.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui.view

import nl.garnolin.mcdpg.amalia.model.ShareInfo
import nl.garnolin.mcdpg.amalia.video.overlay.data.model.AmaliaRecommendation
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable

public sealed interface VideoOverlayAction {

    public data class VideoLoaded(val playable: AmaliaVideoPlayable) : VideoOverlayAction

    public data object VideoCompleted : VideoOverlayAction

    public data class RecommendationClick(
        val index: Int,
        val recommendation: AmaliaRecommendation
    ) : VideoOverlayAction

    public data class ShareClick(
        val recommendation: AmaliaRecommendation,
        val shareInfo: ShareInfo
    ) : VideoOverlayAction
}
