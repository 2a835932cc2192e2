/*
 * State model for the production overlay, which is either loading or showing content. Content
 * holds the page data, an optional player state and a refreshing flag. The file also builds
 * preview values from the shared preview helpers. A helper reads the refreshing flag from either
 * state.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPlayerData
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoTrackingParameters
import kotlinx.collections.immutable.persistentListOf
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoFeaturedMetaData
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoGridListData
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoPlayerData
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerPlaybackMode
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoStartingMethod

/**
 * Sealed, so a when over the state must handle both LoadingState and ContentState.
 */
sealed interface ProductionOverlayState {

    data object LoadingState : ProductionOverlayState

    /**
     * A null playerState means there is no player to show. isRefreshing lets existing content stay
     * on screen while it reloads.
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

/**
 * A getter, so every access builds a new state from the preview helpers.
 */
internal val previewProductionOverlayContentState: ProductionOverlayState.ContentState
  get() {
    val featuredVideos = persistentListOf(
      getPreviewVideoFeaturedMetaData()
    )

    val relatedVideoData = persistentListOf(
      getPreviewVideoGridListData()
    )

    // The arguments are positional, so their order must follow the AmaliaVideoPageData
    // constructor.
    val pageData = AmaliaVideoPageData("Production Page", relatedVideoData, featuredVideos)

    val contentState = ProductionOverlayState.ContentState(
      pageData = pageData,
      playerState = previewProductionOverlayPlayerState
    )

    return contentState
  }

/**
 * Preview player set to start by AutoPlay in the DestinationOverlay playback mode.
 */
internal val previewProductionOverlayPlayerState: ProductionOverlayState.ContentState.PlayerState
  get() = ProductionOverlayState.ContentState.PlayerState(
    data = getPreviewVideoPlayerData(),
    trackingParameters = AmaliaVideoTrackingParameters(
      startingMethod = AmaliaVideoStartingMethod.AutoPlay,
      playerPlaybackMode = AmaliaVideoPlayerPlaybackMode.DestinationOverlay

    )
  )

/**
 * LoadingState returns false, so a first load never counts as a refresh.
 */
internal fun isRefreshing(state: ProductionOverlayState) = when (state) {
  is ProductionOverlayState.ContentState -> state.isRefreshing
  else -> false
}
