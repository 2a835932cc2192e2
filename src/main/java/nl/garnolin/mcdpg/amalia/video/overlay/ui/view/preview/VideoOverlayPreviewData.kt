/*
 * Builds sample overlay data for previews: video details, a player state, one recommendation, and
 * a full overlay state that combines the player state with ten recommendations. Each value is a
 * getter, so every read constructs a fresh object.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui.view.preview

import nl.garnolin.mcdpg.amalia.common.compose.text.AmaliaLoremIpsum
import nl.garnolin.mcdpg.amalia.model.ShareInfo
import nl.garnolin.mcdpg.amalia.video.overlay.data.model.AmaliaRecommendation
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.VideoOverlayState
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.model.VideoOverlayVideoDetails
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerPlaybackMode
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoStartingMethod
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoTrackingParameters

/**
 * The timestamp is taken from the clock at each read, so two reads can give different values.
 */
internal val previewVideoDetails: VideoOverlayVideoDetails
    get() = VideoOverlayVideoDetails(
        title = AmaliaLoremIpsum.short,
        publicationTimestamp = System.currentTimeMillis()
    )

/**
 * List(10) reads previewRecommendation ten times, giving ten separate objects that share the same
 * ids and placeholder text.
 */
internal val previewVideoOverlayState: VideoOverlayState
    get() = VideoOverlayState(
        playerState = previewVideoOverlayPlayerState,
        recommendationsState = VideoOverlayState.RecommendationsState.ContentState(
            recommendations = List(10) { previewRecommendation }
        )
    )

/**
 * The tracking parameters describe a click-to-play start in native overlay playback mode.
 */
internal val previewVideoOverlayPlayerState: VideoOverlayState.PlayerState
    get() = VideoOverlayState.PlayerState(
        productionId = "productionId",
        trackingParameters = AmaliaVideoTrackingParameters(
            startingMethod = AmaliaVideoStartingMethod.ClickToPlay,
            playerPlaybackMode = AmaliaVideoPlayerPlaybackMode.NativeOverlay
        )
    )

/**
 * The image is null and the share info uses an example URL, so previews do not depend on loading a
 * real image or link.
 */
internal val previewRecommendation: AmaliaRecommendation
    get() = AmaliaRecommendation(
        recommendationId = "recommendationId",
        productionId = "productionId",
        title = AmaliaLoremIpsum.short,
        duration = 120000L,
        image = null,
        shareInfo = ShareInfo(
            url = "https://www.videoplatform.example",
            title = AmaliaLoremIpsum.short
        )
    )
