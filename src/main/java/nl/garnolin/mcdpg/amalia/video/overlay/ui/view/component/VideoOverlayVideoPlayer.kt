/*
 * Shows the overlay's video area. Outside inspection mode it plays the state's production through
 * AmaliaVideoOverlayPlayer; in inspection mode it shows a translucent 16:9 placeholder instead.
 * Player callbacks become VideoOverlayAction events passed to onAction. The mute status the player
 * reports is kept in a remembered flag, which feeds the autoMute option of the intent built on the
 * next recomposition.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui.view.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors
import nl.garnolin.mcdpg.amalia.video.modern.data.intent.AmaliaVideoIntent
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.model.AmaliaVideoListener
import nl.garnolin.mcdpg.amalia.video.modern.ui.overlay.AmaliaVideoOverlayPlayer
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.VideoOverlayAction
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.VideoOverlayState
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.preview.VideoOverlayPreview
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerConfigState
import nl.garnolin.mcdpg.amalia.video.player.model.MCDPGVideoPlaybackOptions

@Composable
fun VideoOverlayVideoPlayer(
    state: VideoOverlayState.PlayerState,
    onAction: (VideoOverlayAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Starts as false, so the first intent autoplays unmuted; remember keeps the value across
    // recompositions.
    var isMuted by remember { mutableStateOf<Boolean>(false) }

    // A new listener object is built on each recomposition, and it writes to the isMuted state
    // above.
    val amaliaVideoListener = object : AmaliaVideoListener {
        override fun onConfigChanged(config: AmaliaVideoPlayerConfigState) {
            // Only a volume of exactly 0.0f counts as muted, so 0.01f leaves isMuted false;
            // changing the state recomposes this function with the new autoMute value.
            isMuted = config.volume.value == 0.0f
        }

        override fun onVideoCompleted() {
            onAction(VideoOverlayAction.VideoCompleted)
        }

        override fun onVideoLoaded(playable: AmaliaVideoPlayable) {
            onAction(VideoOverlayAction.VideoLoaded(playable = playable))
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The player is not created under inspection mode, such as in previews.
        if (!LocalInspectionMode.current) {
            AmaliaVideoOverlayPlayer(
                intent = AmaliaVideoIntent.ProductionIdIntent(
                    productionId = state.productionId,
                    playbackOptions = MCDPGVideoPlaybackOptions(
                        autoPlay = true,
                        autoMute = isMuted,
                    ),
                    trackingParameters = state.trackingParameters
                ),
                listener = amaliaVideoListener,
                modifier = Modifier.fillMaxWidth()
            )
        } else {
            // Fills the same width at a 16:9 ratio, for example 160 by 90 units, at 25% black.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .background(AmaliaColors.black.copy(alpha = 0.25f))
            )
        }
    }
}

@Composable
private fun PreviewVideoOverlayVideoFrame() {
    VideoOverlayPreview { }
}
