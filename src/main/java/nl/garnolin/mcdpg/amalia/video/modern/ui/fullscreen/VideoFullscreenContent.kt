/*
 * Shows a playable in fullscreen by hosting an Android playback view for video, ad controls and
 * subtitles, and layering Compose controls, an unmute button, a clickout, a buffering overlay and
 * a track sheet on top. All of these read from controller.state. Every exit route goes through
 * exitFullscreen: the RotatedEffect callback (only when rotateToExit), the back press, both
 * fullscreen buttons, and a failed view binding. It sets a flag shared with the lifecycle effect,
 * so a pause caused by leaving does not push the player to the background.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.fullscreen

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.isVisible
import nl.garnolin.mcdpg.amalia.common.compose.animation.NullableAnimatedVisibility
import nl.garnolin.mcdpg.amalia.common.compose.device.RotatedEffect
import nl.garnolin.mcdpg.amalia.util.platform.orientation.OrientationLocker
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.VideoClickOut
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.VideoContainer
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.VideoControls
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.VideoLifecycleEffect
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.VideoLoadingOverlay
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.VideoUnMuteButton
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.track.VideoTrackSheet
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.track.VideoTrackSheetState
import nl.garnolin.mcdpg.amalia.video.modern.ui.fullscreen.controller.VideoFullscreenController
import nl.garnolin.mcdpg.amalia.video.modern.ui.fullscreen.controller.rememberVideoFullscreenController
import nl.garnolin.mcdpg.amalia.video.modern.ui.fullscreen.view.VideoFullscreenView
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerState

@Composable
fun VideoFullscreenContent(
    playable: AmaliaVideoPlayable,
    rotateToExit: Boolean,
    onExit: () -> Unit,
    onPlayerState: (AmaliaVideoPlayerState) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Remembered across recompositions and only ever set to true, inside exitFullscreen; once set
    // it stays true for the life of this composition.
    val isExitingFullscreen = remember { mutableStateOf(false) }
    // Delegating through rememberUpdatedState means each read returns the latest onPlayerState
    // passed by the caller, not the one from the first composition.
    val currentOnPlayerState by rememberUpdatedState(onPlayerState)
    val controller = rememberVideoFullscreenController(context, playable, currentOnPlayerState)

    // The rotation effect is only composed when rotateToExit is true; it is given a landscape
    // lock, and its callback exits fullscreen.
    if (rotateToExit) {
        RotatedEffect(lockOrientation = OrientationLocker.LockOrientation.Landscape) {
            exitFullscreen(controller, onExit, isExitingFullscreen)
        }
    }

    BackHandler {
        exitFullscreen(controller, onExit, isExitingFullscreen)
    }

    VideoLifecycleEffect(
        onPause = {
            // Leaving fullscreen must not send the player to the background
            if (!isExitingFullscreen.value) controller.onBackground()
        },
    )

    VideoContainer(
        modifier =
            modifier
                .clickable {
                    controller.toggleInterface()
                }.fillMaxSize(),
    ) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { viewContext ->
                VideoFullscreenView(viewContext).apply VideoFullscreenView@{
                    // bindView can throw IllegalArgumentException; in that case fullscreen is
                    // exited at once, but the ad control listeners below are still attached to the
                    // view.
                    try {
                        controller.bindView(this@VideoFullscreenView)
                    } catch (_: IllegalArgumentException) {
                        exitFullscreen(controller, onExit, isExitingFullscreen)
                    }
                    adControls.setFullscreen(true)
                    adControls.setOnFullscreenClickListener {
                        exitFullscreen(controller, onExit, isExitingFullscreen)
                    }
                    adControls.setOnPlayPauseClickListener {
                        controller.togglePlay()
                    }
                    adControls.setOnVolumeClickListener {
                        controller.toggleVolume()
                    }
                }
            },
            update = {
                with(it) {
                    adControls.isVisible = controller.state.isAdControlsVisible()
                    adControls.setPlayState(controller.state.playState)
                    adControls.setMuted(controller.state.isMuted)
                    subtitleView.setCues(controller.state.subtitleCues?.cues)
                }
            },
        )

        AnimatedVisibility(
            visible = controller.state.isVideoControlsVisible(),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            VideoControls(
                controller = controller,
                isFullscreen = true,
                onFullscreenClick = {
                    exitFullscreen(controller, onExit, isExitingFullscreen)
                },
                modifier = Modifier.fillMaxSize(),
            )
        }

        // Pinned to the top-right corner and shown only while the player is muted; tapping it
        // toggles volume.
        AnimatedVisibility(
            modifier =
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(10.dp),
            visible = controller.state.isMuted,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            VideoUnMuteButton(onClick = controller::toggleVolume)
        }

        NullableAnimatedVisibility(
            modifier =
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(10.dp),
            state = controller.state.clickout.takeIf { !controller.state.isControlsVisible },
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            VideoClickOut(
                clickout = it,
                onClick = controller::onClickOut,
            )
        }

        // Declared last inside the container, so the loading overlay is drawn above the video and
        // the other layers while buffering.
        if (controller.state.isBuffering) {
            VideoLoadingOverlay(Modifier.fillMaxSize())
        }
    }

    // Copied to a local val so the type check below can smart-cast it to Visible.
    val trackSheetState = controller.state.trackSheetState

    // The sheet sits outside VideoContainer, with navigation bar padding, so it is not clipped or
    // covered by the video layers.
    if (trackSheetState is VideoTrackSheetState.Visible) {
        VideoTrackSheet(
            controller = controller,
            state = trackSheetState,
            modifier = Modifier.navigationBarsPadding(),
        )
    }
}

private fun exitFullscreen(
    controller: VideoFullscreenController,
    onExit: () -> Unit,
    isExitingFullscreen: MutableState<Boolean>,
) {
    // The flag must be set before unbinding and calling onExit, so that an onPause triggered by
    // leaving sees it and skips controller.onBackground.
    isExitingFullscreen.value = true

    controller.unbindView()
    onExit()
}
