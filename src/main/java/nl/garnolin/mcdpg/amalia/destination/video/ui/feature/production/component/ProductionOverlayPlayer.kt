/*
 * Renders the production overlay's video player in Compose, picking one of two player
 * implementations by whether the MODERN_PLAYER feature is in the local feature set. The legacy
 * path hosts an auth-gated Android video view through AndroidView and feeds it a media source
 * built from the production id. It listens to the view's content states to send VideoStarted and
 * VideoCompleted actions, allow rotation to fullscreen and toggle an auth icon. The modern path
 * passes a production intent to an overlay player and maps its listener callbacks to the same
 * actions. Both paths keep mute state in remembered state so rebuilt playback options carry the
 * current mute setting.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.component

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.Alignment
import nl.garnolin.mcdpg.amalia.common.compose.device.LocalAmaliaDeviceInfo
import nl.garnolin.mcdpg.amalia.common.compose.device.RotatedEffect
import nl.garnolin.mcdpg.amalia.common.compose.preview.DevicePreviews
import nl.garnolin.mcdpg.amalia.destination.video.ui.MCDPGVideoDestinationFeature
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.component.VideoContainer
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.ProductionOverlayAction
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.ProductionOverlayState
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.previewProductionOverlayPlayerState
import nl.garnolin.mcdpg.amalia.destination.video.ui.local.LocalVideoDestinationFeatures
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview
import nl.garnolin.mcdpg.amalia.model.PlaybackOptions
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.compat.router.AmaliaRouter
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getContentId
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.ext.isShowingAd
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors
import nl.garnolin.mcdpg.amalia.util.platform.orientation.OrientationLocker
import nl.garnolin.mcdpg.amalia.video.modern.data.intent.AmaliaVideoIntent
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.AmaliaVideoAuthIcon
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.model.AmaliaVideoListener
import nl.garnolin.mcdpg.amalia.video.modern.ui.overlay.AmaliaVideoOverlayPlayer
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoAuthLevel
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerConfigState
import nl.garnolin.mcdpg.amalia.video.player.model.MCDPGVideoPlaybackOptions
import nl.garnolin.mcdpg.amalia.video.ui.view.combined.AmaliaAuthGateControlledVideoView

/**
 * Renders the entry composable with the preview state inside the destination's preview wrapper.
 */
@DevicePreviews
@Composable
fun PreviewProductionOverlayPlayer() {
    VideoDestinationPreview {
        ProductionOverlayPlayer(
            previewProductionOverlayPlayerState,
            {},
        )
    }
}

/**
 * The player manager is only obtained in the view's update block, so it must be detached and
 * released both when the source is swapped and when this composable leaves composition.
 */
@Composable
private fun ProductionOverlayLegacyPlayer(
    state: ProductionOverlayState.ContentState.PlayerState,
    onAction: (ProductionOverlayAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val data = state.data
    // Any level other than FREE counts as gated; the icon is also hidden unless showAuthIcon is
    // true.
    val hasAuthMarker = data.authLevel != AmaliaVideoAuthLevel.FREE
    val amaliaDeviceInfo = LocalAmaliaDeviceInfo.current
    val inspectionMode = LocalInspectionMode.current
    val colors = LocalAmaliaColors.current
    // Holds the manager of the view that last received a source, for the dispose effect and the
    // fullscreen request; it is null until the first update sets a source.
    val playerManagerRef = remember { mutableStateOf<PlayerManager?>(null) }
    val showAuthIcon = remember { mutableStateOf(false) }
    val isAllowedToRotateToFullscreen = remember { mutableStateOf(false) }
    // Cleared whenever fetchTimestamp changes so a refetch lets the recreated player report
    // VideoStarted again even for the same key; the remembered listener keeps this same state.
    val lastPlayerKeyFirstFrameDisplayed = remember { mutableStateOf<String?>(null) }
    DisposableEffect(data.fetchTimestamp) {
        lastPlayerKeyFirstFrameDisplayed.value = null
        onDispose {}
    }
    val isMuted = remember { mutableStateOf(false) }
    // Rebuilt only when productionId changes, and the mute flag is read once at creation, so a
    // later mute change does not alter an existing source's options.
    val source = remember(data.productionId) {
        MyChannelsMediaSource(data.productionId).apply {
            playbackOptions = PlaybackOptions(true, isMuted.value)
        }
    }

    // Remembered without keys, so one listener instance, holding the onAction from first
    // composition, serves every player manager; removeStateListener depends on that same instance
    // being passed.
    val stateListener =
        remember {
            object : DefaultStateListener {
                override fun onStateChanged(state: ContentState) {
                    when (state) {
                        is ContentState.Fetching -> {
                            isAllowedToRotateToFullscreen.value = false
                        }

                        is ContentState.Ready -> {
                            if (state.isPlaying) {
                                isAllowedToRotateToFullscreen.value = true
                            }
                            // With key "a", the first non-ad Ready sends VideoStarted and stores
                            // "a"; later Ready states for "a" send nothing until the key changes
                            // or a refetch clears the stored key. A Ready during an ad stores
                            // nothing, so the first non-ad Ready after it still fires.
                            val differentPlayerKey = lastPlayerKeyFirstFrameDisplayed.value != state.playerKey
                            if (!state.isShowingAd() && differentPlayerKey) {
                                onAction(ProductionOverlayAction.VideoStarted)
                                lastPlayerKeyFirstFrameDisplayed.value = state.playerKey
                            }
                        }

                        is ContentState.Completed -> {
                            onAction(ProductionOverlayAction.VideoCompleted)
                        }

                        else -> Unit
                    }

                    // These two updates run for every state, including states that the when above
                    // ignores.
                    isMuted.value = state.isMuted
                    // The icon shows only while idle or fetching and no ad is playing, so it hides
                    // once content is Ready.
                    showAuthIcon.value = !state.isShowingAd() && (state is ContentState.Idle || state is ContentState.Fetching)
                }
            }
        }

    /**
     * Rotation to fullscreen is only triggered once isAllowedToRotateToFullscreen is true,
     * which happens when the content is ready and playing.
     */
    when {
        // Tablets never take this branch; on phones it is composed only after some Ready state
        // reported playing, and a later Fetching removes it again.
        !amaliaDeviceInfo.isTablet && isAllowedToRotateToFullscreen.value ->
            RotatedEffect(
                lockOrientation = OrientationLocker.LockOrientation.Portrait,
            ) {
                // Reads the manager at callback time, which is null if no view has had a source
                // set yet.
                AmaliaRouter.requestFullscreen(playerManagerRef.value, "STARTUP_MODE_FROM_CONTROLS_OR_ROTATION")
            }
    }

    // Keyed on Unit so the cleanup runs once on leaving composition: the listener is removed
    // before the manager is released, and the reference is cleared afterwards.
    DisposableEffect(Unit) {
        onDispose {
            playerManagerRef.value?.removeStateListener(stateListener)
            playerManagerRef.value?.release()
            playerManagerRef.value = null
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Recreate the player container whenever the data has been fetched again
        key(data.fetchTimestamp) {
            VideoContainer {
                // Previews cannot host the real video view, so a tertiary-coloured box fills the
                // container instead.
                if (inspectionMode) {
                    Box(Modifier.fillMaxSize().background(colors.tertiary))
                } else {
                    // The update block swaps sources only when the view's content id differs from
                    // the remembered source's mcId, which happens on the first pass, after
                    // productionId changes, or for the fresh view created when fetchTimestamp
                    // changes.
                    AndroidView(
                        modifier = Modifier.fillMaxSize(),
                        factory = { context ->
                            AmaliaAuthGateControlledVideoView(context).apply {
                                layoutParams = FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                )
                            }
                        },
                        update = { view: AmaliaAuthGateControlledVideoView ->
                            if (view.source.getContentId() != source.mcId) {
                                // The old manager is detached and released before setSource, and
                                // the view's manager is read only after setSource, so the listener
                                // is attached to the manager of the new source.
                                playerManagerRef.value?.removeStateListener(stateListener)
                                playerManagerRef.value?.release()
                                view.setSource(source)
                                playerManagerRef.value = view.playerManager
                                playerManagerRef.value?.addStateListener(stateListener)
                            }
                        },
                    )
                }

                // Both conditions must hold: a non-FREE level and a state listener that last saw
                // idle or fetching outside an ad.
                if (hasAuthMarker && showAuthIcon.value) {
                    AmaliaVideoAuthIcon(
                        data.authLevel,
                        Modifier
                            .align(Alignment.TopEnd)
                            .padding(4.dp),
                    )
                }
            }
        }
    }
}

/**
 * Each recomposition builds a new ProductionIntent with the current mute flag; mute follows the
 * player's reported volume rather than any control here.
 */
@Composable
private fun ProductionOverlayModernPlayer(
    state: ProductionOverlayState.ContentState.PlayerState,
    onAction: (ProductionOverlayAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val isMuted = remember { mutableStateOf(false) }
    val listener =
        remember {
            object : AmaliaVideoListener {
                override fun onConfigChanged(config: AmaliaVideoPlayerConfigState) {
                    // A volume of 0f sets muted to true; any other value, such as 0.5f, sets it to
                    // false.
                    isMuted.value = config.volume.value == 0f
                }

                override fun onVideoCompleted() {
                    onAction(ProductionOverlayAction.VideoCompleted)
                }

                override fun onVideoStarted() {
                    onAction(ProductionOverlayAction.VideoStarted)
                }
            }
        }

    VideoContainer {
        AmaliaVideoOverlayPlayer(
            AmaliaVideoIntent.ProductionIntent(
                state.data.production,
                MCDPGVideoPlaybackOptions(
                    true,
                    isMuted.value,
                ),
                state.trackingParameters,
            ),
            listener,
            modifier,
        )
    }
}

@Composable
public fun ProductionOverlayPlayer(
    state: ProductionOverlayState.ContentState.PlayerState,
    onAction: (ProductionOverlayAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The feature set comes from a composition local, so a change to it recomposes this choice.
    val isModernPlayerEnabled = LocalVideoDestinationFeatures.current.contains(MCDPGVideoDestinationFeature.MODERN_PLAYER)

    when {
        isModernPlayerEnabled ->
            ProductionOverlayModernPlayer(
                state = state,
                onAction = onAction,
                modifier = modifier,
            )

        // The two conditions are complementary, so exactly one player is composed; switching the
        // feature replaces one composable with the other, which disposes the old one's effects.
        !isModernPlayerEnabled ->
            ProductionOverlayLegacyPlayer(
                state = state,
                onAction = onAction,
                modifier = modifier,
            )
    }
}
