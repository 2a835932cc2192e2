/*
 * Draws the overlay of playback controls on top of a video and picks its layout from the skin
 * given by the composition local. VideoControls reads the theme colors and the skin, paints the
 * overlay background with horizontal padding, and passes the controller, the fullscreen flag and
 * the callback to one of two layouts. Each layout reads the controller's state on every
 * recomposition and sends taps and seek gestures back to the controller's methods. The fullscreen
 * tap is the one exception and goes to the caller's callback. A preview function draws the same
 * overlay with a preview controller and a playable copied with a chosen skin type.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.common.compose.player.AmaliaSeekBarDefaults
import nl.garnolin.mcdpg.amalia.common.compose.player.AmaliaSeekBar
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.video.modern.ui.R
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.controller.VideoController
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview.previewVideoController
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview.previewVideoPlayable
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview.VideoPreview
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.skin.LocalVideoPlayerSkin
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.skin.VideoPlayerSkin
import nl.garnolin.mcdpg.amalia.video.modern.ui.theme.LocalVideoColors
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoSkinType

/**
 * The caller's modifier sizes the overlay box. Each layout gets fillMaxSize, so it fills that box
 * inside the 8dp horizontal padding.
 */
@Composable
fun VideoControls(
    isFullscreen: Boolean,
    controller: VideoController,
    onFullscreenClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both values come from composition locals, so whatever provider encloses this call decides
    // the colors and which layout is drawn.
    val colors = LocalVideoColors.current
    val skin = LocalVideoPlayerSkin.current
    Box(
        modifier =
            modifier
                .background(colors.overlay)
                .padding(horizontal = 8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // A skin that is neither BrandSkin nor ZiggoSkin falls to the empty branch, which leaves
        // only the colored, padded box with no controls in it.
        when (skin) {
            is VideoPlayerSkin.BrandSkin ->
                VideoBrandControls(
                    isFullscreen = isFullscreen,
                    controller = controller,
                    skin = skin,
                    onFullscreenClick = onFullscreenClick,
                    modifier = Modifier.fillMaxSize(),
                )

            is VideoPlayerSkin.ZiggoSkin ->
                VideoZiggoControls(
                    isFullscreen = isFullscreen,
                    controller = controller,
                    skin = skin,
                    onFullscreenClick = onFullscreenClick,
                    modifier = Modifier.fillMaxSize(),
                )

            else -> {}
        }
    }
}

/**
 * The play button sits in the center, and an 80dp band at the bottom stacks the seek bar at its
 * top over a row of controls at its bottom.
 */
@Composable
fun VideoZiggoControls(
    isFullscreen: Boolean,
    controller: VideoController,
    skin: VideoPlayerSkin.ZiggoSkin,
    onFullscreenClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        VideoPlayButton(
            modifier = Modifier.align(Alignment.Center),
            state = controller.state.playState,
            onClick = { controller.togglePlay() },
        )

        Box(
            modifier = Modifier.align(Alignment.BottomCenter).height(80.dp).fillMaxWidth(),
        ) {
            // Reading progress into a local val lets the is-check smart cast it to Finite. When
            // progress is not Finite, no seek bar is drawn.
            val progress = controller.state.progress
            if (progress is AmaliaProgress.Finite) {
                // Dividing position by duration gives the fraction; for example, a position of
                // 30000 with a duration of 120000 gives 0.25. A zero duration returns 0f instead,
                // so the bar never gets the NaN of 0f/0. The seek start, change and stop callbacks
                // go to the controller in that order during a drag.
                AmaliaSeekBar(
                    progress = if (progress.duration == 0L) 0f else progress.position.toFloat() / progress.duration,
                    bufferedFraction = progress.bufferedFraction,
                    style = AmaliaSeekBarDefaults.style(showThumb = false),
                    colors =
                        AmaliaSeekBarDefaults.colors(
                            thumbColor = skin.seekBarThumbColor,
                            progressColor = skin.seekBarProgressColor,
                            bufferColor = skin.seekBarBufferColor,
                            trackColor = skin.seekBarTrackColor,
                        ),
                    onValueChange = { controller.onSeek(it) },
                    onValueChangeStarted = { controller.onSeekStart() },
                    onValueChangeFinished = { controller.onSeekStop() },
                    modifier = Modifier.align(Alignment.TopCenter).fillMaxWidth(),
                )
            }

            // SpaceBetween puts the volume-and-time group at the left edge and the fullscreen
            // button at the right edge.
            Row(
                modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    VideoIconButton(
                        painter =
                            when {
                                // The icon shows the current muted state. The tap only asks the
                                // controller to toggle, so the icon changes when the state does.
                                controller.state.isMuted -> painterResource(R.drawable.mcdpg_ic_ziggo_volume_off)
                                else -> painterResource(R.drawable.mcdpg_ic_ziggo_volume_on)
                            },
                        onClick = { controller.toggleVolume() },
                    )
                    // This shadows the outer progress and repeats the Finite check, so the time
                    // text appears only when there is a finite duration.
                    val progress = controller.state.progress
                    if (progress is AmaliaProgress.Finite) {
                        VideoProgress(
                            duration = progress.duration,
                            position = progress.position,
                        )
                    }
                }

                // The button shows only when the state enables fullscreen. Its icon follows the
                // isFullscreen parameter rather than controller state, and the tap goes to the
                // caller's callback.
                if (controller.state.isFullscreenEnabled) {
                    VideoIconButton(
                        painter =
                            when {
                                isFullscreen -> painterResource(R.drawable.mcdpg_ic_ziggo_fullscreen_exit)
                                else -> painterResource(R.drawable.mcdpg_ic_ziggo_fullscreen_enter)
                            },
                        onClick = { onFullscreenClick() },
                    )
                }
            }
        }
    }
}

/**
 * Places a quality button at the top end, the play button at the center and a seek bar above a
 * bottom row. The row holds live or time info on the left and subtitle, volume and fullscreen
 * buttons on the right.
 */
@Composable
private fun VideoBrandControls(
    isFullscreen: Boolean,
    controller: VideoController,
    skin: VideoPlayerSkin.BrandSkin,
    onFullscreenClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
    ) {
        // The quality button exists only when there are video tracks, and it passes the current
        // track list to the picker.
        if (controller.state.videoTracks.isNotEmpty()) {
            VideoIconButton(
                modifier = Modifier.align(Alignment.TopEnd),
                painter = painterResource(R.drawable.mcdpg_ic_quality),
                onClick = { controller.showQualityPicker(controller.state.videoTracks) },
            )
        }

        VideoPlayButton(
            modifier = Modifier.align(Alignment.Center),
            state = controller.state.playState,
            onClick = { controller.togglePlay() },
        )

        val progress = controller.state.progress
        if (progress is AmaliaProgress.Finite) {
            // The same zero-duration guard applies here. The 32dp bottom padding lifts the bar
            // above the bottom-aligned row so the two do not overlap. Only the thumb and progress
            // colors come from the skin; the buffer and track colors are left to the defaults of
            // colors().
            AmaliaSeekBar(
                progress = if (progress.duration == 0L) 0f else progress.position.toFloat() / progress.duration,
                bufferedFraction = progress.bufferedFraction,
                modifier =
                    Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .padding(bottom = 32.dp),
                colors =
                    AmaliaSeekBarDefaults.colors(
                        thumbColor = skin.seekBarThumbColor,
                        progressColor = skin.seekBarProgressColor,
                    ),
                onValueChange = { controller.onSeek(it) },
                onValueChangeStarted = { controller.onSeekStart() },
                onValueChangeFinished = { controller.onSeekStop() },
            )
        }

        Row(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier.padding(start = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The live indicator and the time text each have their own check, so both can
                // appear side by side with 20dp between them.
                if (controller.state.isLive) {
                    VideoLiveIndicator()
                }
                val progress = controller.state.progress
                if (progress is AmaliaProgress.Finite) {
                    VideoProgress(
                        duration = progress.duration,
                        position = progress.position,
                    )
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The subtitles button shows only when there are subtitle tracks. Its icon
                // reflects whether subtitles are on, but a tap opens the picker with the current
                // tracks rather than toggling.
                if (controller.state.subtitleTracks.isNotEmpty()) {
                    VideoIconButton(
                        painter =
                            when {
                                controller.state.isSubtitlesEnabled -> painterResource(R.drawable.mcdpg_ic_subtitles_on)
                                else -> painterResource(R.drawable.mcdpg_ic_subtitles_off)
                            },
                        onClick = { controller.showSubtitlesPicker(controller.state.subtitleTracks) },
                    )
                }
                // The volume button has no condition, so it is always shown in this layout.
                VideoIconButton(
                    painter =
                        when {
                            controller.state.isMuted -> painterResource(R.drawable.mcdpg_ic_volume_off)
                            else -> painterResource(R.drawable.mcdpg_ic_volume_on)
                        },
                    onClick = { controller.toggleVolume() },
                )
                if (controller.state.isFullscreenEnabled) {
                    VideoIconButton(
                        painter =
                            when {
                                isFullscreen -> painterResource(R.drawable.mcdpg_ic_fullscreen_exit)
                                else -> painterResource(R.drawable.mcdpg_ic_fullscreen_enter)
                            },
                        onClick = { onFullscreenClick() },
                    )
                }
            }
        }
    }
}

/**
 * Builds an overlay that is not fullscreen and has a no-op callback inside VideoPreview. Only the
 * skinType of the preview playable changes, which lets the preview draw either layout.
 */
@Composable
fun PreviewVideoPlayerControls(
    skinType: AmaliaVideoSkinType,
) = VideoPreview(
    playable = previewVideoPlayable.copy(skinType = skinType),
    content = {
        VideoControls(
            isFullscreen = false,
            controller = previewVideoController,
            onFullscreenClick = { },
        )
    },
)
