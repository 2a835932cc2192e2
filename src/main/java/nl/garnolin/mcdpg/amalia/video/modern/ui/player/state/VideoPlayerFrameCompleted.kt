/*
 * Draws the screen shown once playback has completed. The playable's image fills the box, and a
 * tinted overlay column on top of it holds a replay button and, when there is one, a
 * recommendation grid. The function keeps no state. It only reads the theme colours and sends a
 * replay action upward through onAction. The preview passes an empty content lambda.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.player.state

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.VideoRecommendationGrid
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.VideoReplayButton
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview.VideoPreview
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.VideoPlayerFrameAction
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.VideoPlayerFrameState
import nl.garnolin.mcdpg.amalia.video.modern.ui.theme.LocalVideoColors

@Suppress("BackingPropertyNaming")
@Composable
internal fun VideoFrameCompleted(
    state: VideoPlayerFrameState.ContentState.CompletedState,
    onAction: (VideoPlayerFrameAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalVideoColors.current

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The image is declared first, so the Column declared after it inside the Box is drawn on
        // top of it.
        AsyncImage(
            model = state.playable.imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
        // The background comes before the padding, so the overlay tint covers the whole area,
        // including the 10dp inset.
        Column(
            modifier = Modifier
                .background(colors.overlay)
                .fillMaxSize()
                .padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Replay carries the same playable that is shown here, so the caller can restart it
            // without any other lookup.
            VideoReplayButton(onClick = { onAction(VideoPlayerFrameAction.Replay(state.playable)) })
            // If either recommendations or its videos is null, the grid is skipped and the column
            // holds only the replay button.
            state.recommendations?.videos?.let { VideoRecommendationGrid(recommendations = it) }
        }
    }
}

@Preview
@Composable
internal fun PreviewVideoFrameCompleted() {
    VideoPreview { }
}
