/*
 * Renders inline playback. It remembers a video controller for the playable, hosts the view-based
 * VideoPlayerView through AndroidView, and stacks Compose controls, an unmute button, a click-out,
 * a buffering overlay and the track sheet on top, all read from controller.state. Fullscreen is a
 * separate activity started for a result from three places: rotation, the ad controls and the
 * video controls. isEnteringFullscreen is set before each launch and cleared by the result, and
 * while it is set the lifecycle pause does not background the controller.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.player.state

import android.view.View
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import nl.garnolin.mcdpg.amalia.common.compose.animation.NullableAnimatedVisibility
import nl.garnolin.mcdpg.amalia.common.compose.device.LocalAmaliaDeviceInfo
import nl.garnolin.mcdpg.amalia.common.compose.device.RotatedEffect
import nl.garnolin.mcdpg.amalia.common.compose.modifier.onWindowVisibilityChange
import nl.garnolin.mcdpg.amalia.util.platform.orientation.OrientationLocker
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.VideoClickOut
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.VideoControls
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.VideoLifecycleEffect
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.VideoLoadingOverlay
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.VideoUnMuteButton
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.track.VideoTrackSheet
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.track.VideoTrackSheetState
import nl.garnolin.mcdpg.amalia.video.modern.ui.fullscreen.VideoFullscreenActivity
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.AmaliaVideoPlayerFrameConfig
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.VideoPlayerFrameState
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.controller.rememberVideoPlayerController
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.view.VideoPlayerView
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerState

/**
 * Expects the frame to be in its playing phase. Only the inline presentation lives here;
 * fullscreen is handed the same playable and the rotate setting.
 */
@Composable
public fun VideoPlayerFramePlaying(
    state: VideoPlayerFrameState.ContentState.PlayingState,
    config: AmaliaVideoPlayerFrameConfig,
    onPlayerState: (AmaliaVideoPlayerState) -> Unit,
    modifier: Modifier = Modifier
) {
    // Used both to create the controller and to build the fullscreen activity intent.
    val context = LocalContext.current
    // Comes from the composition local that AmaliaVideoPlayerFrame provides through
    // AmaliaDeviceInfoProvider; only isTablet is read here.
    val deviceInfo = LocalAmaliaDeviceInfo.current
    // Set while the fullscreen activity is open so the player is not sent to the background
    var isEnteringFullscreen by remember { mutableStateOf(false) }

    // Passes the latest onPlayerState lambda, so a caller that recomposes with a new callback does
    // not leave the controller holding a stale one.
    val currentOnPlayerState by rememberUpdatedState(onPlayerState)

    // The remembered wrapper is one lambda for the whole composition, so the controller always
    // holds the same function while each call reaches the newest callback.
    val controller = rememberVideoPlayerController(
        context = context,
        playable = state.playable,
        onPlayerState = remember { { playerState: AmaliaVideoPlayerState -> currentOnPlayerState(playerState) } }
    )

    // The result's code and data are ignored; only the return itself matters.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Cleared for any result, whether the activity returned OK or was cancelled, so later
        // background events reach the controller again.
        isEnteringFullscreen = false
    }

    // A local function, so all three entry points share one order: set the flag, build the intent,
    // then launch.
    fun launchFullscreen(
        playable: AmaliaVideoPlayable,
        config: AmaliaVideoPlayerFrameConfig
    ) {
        // Set before launching so that the background event caused by the fullscreen activity
        // covering this screen does not pause or release the inline player.
        isEnteringFullscreen = true
        // Only rotateToFullscreen and the playable go along; recommendationsEnabled stays with
        // this frame.
        val intent = VideoFullscreenActivity.newIntent(context, config.rotateToFullscreen, playable)
        launcher.launch(intent)
    }

    // Rotating to landscape opens fullscreen only on phones and only when the config asks for it.
    // Portrait stays locked while this effect is active.
    if (!deviceInfo.isTablet && config.rotateToFullscreen) {
        // When the condition is false the effect is not composed at all, so tablets and configs
        // without rotation get no portrait lock; the trailing lambda is what runs on a turn to
        // landscape.
        RotatedEffect(
            state.playable, config,
            lockOrientation = OrientationLocker.LockOrientation.Portrait
        ) {
            launchFullscreen(state.playable, config)
        }
    }

    // Only onPause is gated by the flag; onDestroy always reaches the controller.
    VideoLifecycleEffect(
        onPause = {
            if (!isEnteringFullscreen) {
                // Skipped while fullscreen is opening, so playback can continue in the fullscreen
                // activity.
                controller.onBackground()
            }
        },
        onDestroy = controller::onDestroy
    )

    // Keyed on the controller so that a new controller rebuilds the AndroidView. The factory then
    // binds the new controller to a fresh view instead of leaving the old binding in place.
    key(controller) {
        // The track sheet is composed after this Box, directly under key(controller), so it is not
        // one of the frame's aligned layers and the frame's tap toggle is not attached to it.
        Box(
            modifier = modifier.clickable {
                // Tapping anywhere on the frame toggles the player interface, including the video
                // controls.
                controller.toggleInterface()
            },
            contentAlignment = Alignment.Center
        ) {
            // The factory runs once per AndroidView, which here means once per controller; update
            // runs again whenever the controller.state values it reads change, and reapplies them
            // to the view.
            AndroidView(
                factory = { ctx ->
                    VideoPlayerView(context = ctx).apply {
                        controller.bindView(this)
                        // The inline frame is never in fullscreen, so the ad controls always start
                        // in the non-fullscreen mode here.
                        adControls.setFullscreen(false)
                        // The ad overlay's fullscreen button takes the same launch path as
                        // rotation and VideoControls, so it also sets the flag first.
                        adControls.setOnFullscreenClickListener {
                            launchFullscreen(state.playable, config)
                        }
                        // Play/pause and volume on the ad controls only call the controller; the
                        // resulting play state and mute flag reach the view through update.
                        adControls.setOnPlayPauseClickListener {
                            controller.togglePlay()
                        }
                        adControls.setOnVolumeClickListener {
                            controller.toggleVolume()
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxSize()
                    .onWindowVisibilityChange {
                        // Runs when the view's window visibility changes, letting the controller
                        // react when the player leaves the window.
                        controller.onExitWindow()
                    },
                update = { view ->
                    view.adControls.visibility = when {
                        // GONE, so hidden ad controls also take no layout space.
                        controller.state.isAdControlsVisible() -> View.VISIBLE
                        else -> View.GONE
                    }
                    view.adControls.setPlayState(controller.state.playState)
                    view.adControls.setMuted(controller.state.isMuted)
                    view.subtitleView.setCues(controller.state.subtitleCues?.cues)
                }
            )

            // The Compose video controls fade with isVideoControlsVisible, while the ad controls
            // are switched through View visibility in update.
            AnimatedVisibility(
                visible = controller.state.isVideoControlsVisible(),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // isFullscreen is fixed to false, matching the ad controls set up in the factory.
                VideoControls(
                    isFullscreen = false,
                    controller = controller,
                    onFullscreenClick = {
                        launchFullscreen(state.playable, config)
                    },
                    modifier = Modifier
                        .fillMaxSize(),
                )
            }

            // Shown whenever playback is muted, independent of whether the controls are visible.
            AnimatedVisibility(
                visible = controller.state.isMuted,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(10.dp),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Visible only while muted, so the volume toggle it calls always unmutes from
                // here.
                VideoUnMuteButton(
                    onClick = controller::toggleVolume
                )
            }

            // takeUnless turns the click-out into null while the controls are shown, and a null
            // state hides it; with a click-out present, it shows only while isControlsVisible is
            // false.
            NullableAnimatedVisibility(
                state = controller.state.clickout.takeUnless { controller.state.isControlsVisible },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(10.dp),
                enter = fadeIn(),
                exit = fadeOut()
            ) { clickout ->
                VideoClickOut(
                    clickout = clickout,
                    onClick = controller::onClickOut
                )
            }

            // Drawn last inside the Box so the loading overlay covers the video, controls and
            // buttons while buffering.
            if (controller.state.isBuffering) {
                VideoLoadingOverlay(Modifier.fillMaxSize())
            }
        }

        (controller.state.trackSheetState as? VideoTrackSheetState.Visible)?.let { state ->
            VideoTrackSheet(
                controller = controller,
                state = state,
                modifier = Modifier.navigationBarsPadding()
            )
        }
    }
}
