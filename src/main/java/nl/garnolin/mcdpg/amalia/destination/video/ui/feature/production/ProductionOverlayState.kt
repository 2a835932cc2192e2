package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPlayerData
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoTrackingParameters

internal sealed interface ProductionOverlayState {

    data object LoadingState : ProductionOverlayState

    /**
     * A null playerState means the page data loaded without a playable video.
     */
    data class ContentState(
        val pageData: AmaliaVideoPageData,
        val playerState: PlayerState?,
        val isRefreshing: Boolean = false,
    ) : ProductionOverlayState {

        data class PlayerState(
            val data: AmaliaVideoPlayerData,
            val trackingParameters: AmaliaVideoTrackingParameters,
        )
    }
}
