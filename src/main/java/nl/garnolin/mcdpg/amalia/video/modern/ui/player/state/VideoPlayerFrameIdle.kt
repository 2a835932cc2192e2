/*
 * Renders the idle state of a video player frame: a cropped thumbnail filling the box, a centred
 * play button, an auth icon at the top left and, when known, a duration badge at the bottom right.
 * Tapping anywhere on the frame sends a Play action for the state's playable. A preview wrapper
 * builds an idle state from a sample playable with a chosen skin type.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.player.state

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import nl.garnolin.mcdpg.amalia.common.compose.player.AmaliaPlayButtonState
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.AmaliaVideoAuthIcon
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.VideoDuration
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.VideoPlayButton
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview.VideoPreview
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview.previewVideoPlayable
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.VideoPlayerFrameAction
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.VideoPlayerFrameState
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoSkinType
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

@Composable
fun PreviewVideoIdleContainer(skinType: AmaliaVideoSkinType) {
    // The copied playable, with its skin type replaced, is passed both to VideoPreview and to the
    // IdleState, so the two agree.
    previewVideoPlayable.copy(skinType = skinType).let { playable -> VideoPreview(playable) {
        VideoPlayerFrameIdle(
            state = VideoPlayerFrameState.ContentState.IdleState(playable = playable),
            onAction = {}
        )
    } }
}

@Composable
internal fun VideoPlayerFrameIdle(
    state: VideoPlayerFrameState.ContentState.IdleState,
    onAction: (VideoPlayerFrameAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // The outer Box holds the click handler. Marking it as a traversal group keeps its children
    // together in accessibility traversal order.
    Box(
        modifier =
        modifier
            .clickable {
                // The handler emits Play with the playable held in the state. What that action
                // does is left to onAction.
                onAction(VideoPlayerFrameAction.Play(state.playable))
            }.semantics { isTraversalGroup = true }
    ) {
        // The playable's title serves as the image's content description.
        AsyncImage(
            state.playable.imageUrl,
            state.playable.title,
            Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Clearing the button's semantics stops it from becoming a separate accessibility target.
        // The tap is handled by the outer Box.
        VideoPlayButton(
            AmaliaPlayButtonState.Idle,
            Modifier
                .align(Alignment.Center)
                .clearAndSetSemantics { }
        )

        // The 10 dp padding insets only the icon and the duration badge, not the thumbnail.
        Box(modifier = Modifier.padding(10.dp).fillMaxSize()) {
            AmaliaVideoAuthIcon(
                authLevel = state.playable.authLevel,
                modifier = Modifier.align(Alignment.TopStart)
            )
            // Only shown when a positive duration is known
            state.playable.duration
                .takeIf { it > 0 }
                ?.let {
                    VideoDuration(
                        it,
                        Modifier.align(Alignment.BottomEnd)
                    )
                }
        }
    }
}
