package nl.garnolin.mcdpg.amalia.video.modern.ui.player.state

import Z0.u_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.f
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
import p5.i_2
import v0.c_2

@Composable
fun PreviewVideoIdleContainer(skinType: AmaliaVideoSkinType) {
    // The preview reuses one sample playable and only swaps the skin type, so each skin can be
    // compared with the same content.
    VideoPreview(previewVideoPlayable.copy(skinType = skinType)) { playable ->
        VideoPlayerFrameIdle(
            state = VideoPlayerFrameState.ContentState.IdleState(playable = playable),
            onAction = {}
        )
    }
}

@Composable
internal fun VideoPlayerFrameIdle(
    state: VideoPlayerFrameState.ContentState.IdleState,
    onAction: (VideoPlayerFrameAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier =
        modifier
            .clickable {
                // The whole frame is the tap target, so a tap anywhere starts playback of the same
                // playable the frame is showing.
                onAction(VideoPlayerFrameAction.Play(state.playable))
            }.semantics { u_2.C0(this, true) }
    ) {
        i_2.a(
            state.playable.imageUrl,
            state.playable.title,
            Modifier.f(),
            contentScale = S0.h_2.a.a()
        )

        // Drawn after the image so it stacks on top of it, centred in the frame.
        VideoPlayButton(
            AmaliaPlayButtonState.Idle,
            Modifier
                .align(c_2.a.e())
                .clearAndSetSemantics { }
        )

        // The inner box is inset so the auth icon and duration keep clear of the frame edges.
        Box(modifier = Modifier.padding(r1.i_2.h(10f)).f()) {
            AmaliaVideoAuthIcon(
                authLevel = state.playable.authLevel,
                modifier = Modifier.align(c_2.a.n())
            )
            // Only shown when a positive duration is known
            state.playable.duration
                .takeIf { it > 0 }
                ?.let {
                    VideoDuration(
                        it,
                        Modifier.align(c_2.a.d())
                    )
                }
        }
    }
}
