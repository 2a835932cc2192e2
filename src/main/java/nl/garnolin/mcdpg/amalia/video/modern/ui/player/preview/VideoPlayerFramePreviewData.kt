/*
 * Builds sample frame states for previews from the shared previewVideoPlayable. Each getter builds
 * a new object on every read, so no state is shared between previews.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.player.preview

import nl.garnolin.mcdpg.amalia.video.modern.data.model.AmaliaVideoRecommendations
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview.previewVideoPlayable
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.VideoPlayerFrameState

val previewVideoFrameCompletedState: VideoPlayerFrameState.ContentState.CompletedState
    get() = VideoPlayerFrameState.ContentState.CompletedState(
        playable = previewVideoPlayable,
        recommendations = AmaliaVideoRecommendations("1", emptyList()),
    )

val previewVideoFrameErrorState: VideoPlayerFrameState.ErrorState
    get() = VideoPlayerFrameState.ErrorState("An error occurred", "1234")

val previewVideoViewIdleState: VideoPlayerFrameState.ContentState.IdleState
    get() = VideoPlayerFrameState.ContentState.IdleState(previewVideoPlayable)
