/*
 * Shows a production's video area in an overlay: a 16:9 player, or a cropped still image in
 * inspection mode or before an upcoming live event, with an auth icon over it and the title plus a
 * live date or publication date below. A remembered state listener turns player ContentState
 * changes into ProductionOverlayActions and into local flags for the auth icon and for rotating to
 * fullscreen. The AndroidView update block swaps the source only when its content id changes, and
 * moves the listener to the new PlayerManager. A disposal effect detaches and releases that
 * manager when the composable leaves composition.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production

import android.widget.FrameLayout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import coil.compose.AsyncImage

import nl.garnolin.mcdpg.amalia.common.compose.device.LocalAmaliaDeviceInfo
import nl.garnolin.mcdpg.amalia.common.compose.modifier.conditional
import nl.garnolin.mcdpg.amalia.common.compose.preview.DevicePreviews
import nl.garnolin.mcdpg.amalia.destination.common.ui.device.orientation.RotatedEffect
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoAuthType
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.auth.VideoAuthIcon
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.video.VideoLiveDateLabel
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.Preview
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.colors.LocalVideoDestinationColors
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.typography.LocalVideoDestinationTypography
import nl.garnolin.mcdpg.amalia.model.Image
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.compat.router.AmaliaRouter
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.contentId
import nl.garnolin.mcdpg.amalia.player.legacy.state.ext.isShowingAd
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.util.platform.orientation.OrientationLocker
import nl.garnolin.mcdpg.amalia.video.ui.view.combined.AmaliaAuthGateControlledVideoView

@DevicePreviews
@Composable
fun PreviewProductionOverlayPlayer() {
    // Preview supplies the sample VideoData as it; actions are ignored.
    Preview { ProductionOverlayPlayer(data = it, onAction = {}) }
}

@Composable
internal fun ProductionOverlayPlayer(
    data: ProductionOverlayState.Content.VideoData,
    onAction: (action: ProductionOverlayAction) -> Unit,
    modifier: Modifier = Modifier
) {
    val production = data.production
    // Any type other than None counts as a marker; the icon still also needs showAuthIcon.
    val hasAuthMarker = production.authMarkerType != AmaliaVideoAuthType.None

    val deviceInfo = LocalAmaliaDeviceInfo.current
    val inspectionMode = LocalInspectionMode.current
    val colors = LocalVideoDestinationColors.current
    val typography = LocalVideoDestinationTypography.current

    // Written by the listener and forced true in the image branch; read at the auth icon check.
    var showAuthIcon by remember { mutableStateOf(false) }
    // Becomes true only on a playing Ready state and false on Fetching; Idle and Completed leave
    // it unchanged.
    var isAllowedToRotateToFullscreen by remember { mutableStateOf(false) }
    // Reset whenever fetchTimestamp changes so a refetched production clears the first-frame guard and
    // the first frame is reported again, even for the same player key.
    var lastPlayerKeyFirstFrameDisplayed by remember { mutableStateOf<String?>(null) }
    // The effect runs on first composition and again for each new fetchTimestamp; the empty
    // onDispose is only there to satisfy DisposableEffect.
    DisposableEffect(production.fetchTimestamp) {
        lastPlayerKeyFirstFrameDisplayed = null
        onDispose {}
    }

    // Remembered without keys, so the very same object is passed to addStateListener and
    // removeStateListener across source swaps and disposal.
    val stateListener = remember {
        object : DefaultStateListener {
            override fun onStateChanged(state: ContentState) {
                if (state is ContentState.Fetching) {
                    isAllowedToRotateToFullscreen = false
                } else if (state is ContentState.Ready) {
                    if (state.isPlaying) {
                        isAllowedToRotateToFullscreen = true
                    }
                    // Example: the first non-ad Ready state for key A sends VideoFirstFrameLoaded
                    // once; further Ready states for A send nothing, and a later Ready for key B
                    // sends it again.
                    if (!state.isShowingAd && (lastPlayerKeyFirstFrameDisplayed != state.playerKey)) {
                        onAction(ProductionOverlayAction.VideoFirstFrameLoaded)
                        lastPlayerKeyFirstFrameDisplayed = state.playerKey
                    }
                } else if (state is ContentState.Completed) {
                    onAction(ProductionOverlayAction.VideoCompleted)
                }
                // Sent on every state change, including repeated ones, so the overlay's volume
                // state follows the player's mute flag.
                onAction(ProductionOverlayAction.ToggleVolume(state.isMuted))
                // The auth icon is only shown while no content is playing yet and no ad is showing
                showAuthIcon = !state.isShowingAd && (state is ContentState.Idle || state is ContentState.Fetching)
            }
        }
    }

    // Kept in Compose state so the rotation effect, the source swap and the disposal all reach the
    // current manager; it is null until a source has been set.
    var playerManagerRef by remember { mutableStateOf<PlayerManager?>(null) }

    // Applies on non-tablets only. Once playback has started, the block requests fullscreen for
    // the current manager, which can still be null.
    if (!deviceInfo.isTablet && isAllowedToRotateToFullscreen) {
        RotatedEffect(orientation = OrientationLocker.LockOrientation.Portrait) {
            AmaliaRouter.requestFullscreen(playerManagerRef, "STARTUP_MODE_FROM_CONTROLS_OR_ROTATION")
        }
    }

    // The Unit key runs this once; cleanup happens only when the whole composable leaves
    // composition, not on each source swap.
    DisposableEffect(Unit) {
        onDispose {
            playerManagerRef?.removeStateListener(stateListener)
            playerManagerRef?.release()
            playerManagerRef = null
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // A new fetchTimestamp discards this subtree, so the factory builds a fresh view. That
            // view has no source, so update sees a differing content id (unless mcId is null),
            // then releases the old manager and sets the source again.
            key(production.fetchTimestamp) {
                Box(
                    // 16:9
                    modifier = Modifier
                        .fillMaxWidth(ProductionOverlayPlayerDefaults.playerWidthFraction())
                        .aspectRatio(16f / 9f)
                ) {
                    // The image branch sets showAuthIcon during composition, so the icon can show
                    // even though no player exists.
                    if (inspectionMode || production.liveEvent?.isUpcoming() == true) {
                        showAuthIcon = true
                        VideoImage(
                            image = production.image,
                            contentDescription = production.title,
                            modifier = Modifier
                                .fillMaxSize()
                                .conditional(inspectionMode) {
                                    // The skeleton colour fills the area only while previewing,
                                    // where no image is loaded.
                                    background(color = colors.skeletonBackground)
                                }
                        )
                    } else {
                        // The view fills the 16:9 box; the factory runs once per key, while update
                        // runs on every recomposition.
                        AndroidView(
                            factory = { context ->
                                AmaliaAuthGateControlledVideoView(context).apply {
                                    layoutParams = FrameLayout.LayoutParams(
                                        FrameLayout.LayoutParams.MATCH_PARENT,
                                        FrameLayout.LayoutParams.MATCH_PARENT
                                    )
                                }
                            },
                            update = { controlledVideoView ->
                                val currentSource = controlledVideoView.source
                                if (currentSource?.contentId != data.source.mcId) {
                                    // Only reached when the content id differs. The old listener
                                    // is removed and its manager released before setSource, so the
                                    // previous player stops reporting into this composable.
                                    playerManagerRef?.removeStateListener(stateListener)
                                    playerManagerRef?.release()

                                    controlledVideoView.setSource(data.source)

                                    // Read after setSource so that the listener and the reference
                                    // belong to the manager the view now holds for the new source;
                                    // a null manager leaves playerManagerRef null.
                                    val playerManager = controlledVideoView.playerManager
                                    playerManager?.addStateListener(stateListener)
                                    playerManagerRef = playerManager
                                }
                            },
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                    // Both must hold: a non-None marker type, and a state that allows the icon
                    // (idle or fetching without an ad, or the image branch).
                    if (hasAuthMarker && showAuthIcon) {
                        VideoAuthIcon(
                            type = production.authMarkerType,
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(4.dp)
                        )
                    }
                }
            }
        }
        Column(
            modifier = Modifier.padding(horizontal = 10.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = production.title,
                color = colors.titleText,
                style = typography.videoTileTitle
            )
            // A live event takes precedence over the publication date; a blank date shows nothing
            // below the title.
            production.liveEvent?.let {
                VideoLiveDateLabel(
                    liveEvent = it,
                    textColor = colors.bodyText,
                    textStyle = typography.videoDuration
                )
            } ?: run {
                if (!production.publicationDate.isBlank()) {
                    Text(
                        text = production.publicationDate,
                        color = colors.bodyText,
                        style = typography.videoDuration
                    )
                }
            }
        }
    }
}

/**
 * Loads image?.buildUrl() with Coil and crops it to fill the box; a null image gives a null model.
 */
@Composable
private fun VideoImage(
    image: Image?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null
) {
    AsyncImage(
        model = image?.buildUrl(),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = ContentScale.Crop
    )
}
