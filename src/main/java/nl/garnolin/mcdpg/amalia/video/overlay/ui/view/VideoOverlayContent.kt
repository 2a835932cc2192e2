/*
 * Lays out the video overlay from one VideoOverlayState: a full-width player on top, then a
 * scrollable list filling the remaining height, holding optional video details followed by
 * recommendations. The recommendations branch on the sealed recommendations state. Loading shows
 * ten placeholder rows and locks scrolling, content shows one row per recommendation, and error
 * adds nothing after the details. Player actions and recommendation taps all go up through the
 * single onAction callback, so nothing here changes the state itself. Tapping a recommendation
 * also returns the list to its top.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.common.compose.preview.DevicePreviews
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.VideoOverlayState.RecommendationsState.ContentState
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.VideoOverlayState.RecommendationsState.ErrorState
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.VideoOverlayState.RecommendationsState.LoadingState
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.component.VideoOverlayItem
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.component.VideoOverlayItemSkeleton
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.component.VideoOverlayVideoDetails
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.component.VideoOverlayVideoPlayer
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.preview.VideoOverlayPreview
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.preview.previewVideoOverlayPlayerState
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.theme.LocalVideoOverlayColors

/**
 * Content of the Video Overlay.
 *
 * Consists of a video player, a section with video details, and a list of recommended videos.
 *
 * @param state The state of the video overlay content.
 * @param onAction Callback for triggered actions.
 * @param modifier [Modifier] to be applied to the layout.
 */
@Composable
fun VideoOverlayContent(
    state: VideoOverlayState,
    onAction: (VideoOverlayAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalVideoOverlayColors.current
    // Scope tied to this composable's lifetime, needed because scrollToItem is a suspend function
    // and click handlers cannot suspend.
    val coroutineScope = rememberCoroutineScope()
    // Shared between the LazyColumn and the click handlers so that a click can reset the list's
    // scroll position.
    val listState = rememberLazyListState()
    // Scrolling is blocked only while skeleton rows are shown; ContentState and ErrorState both
    // allow it.
    val userScrollEnabled = state.recommendationsState !is LoadingState

    Column(
        modifier = modifier
            .background(colors.background),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Video player
        VideoOverlayVideoPlayer(
            state = state.playerState,
            onAction = onAction,
            modifier = Modifier.fillMaxWidth(),
        )

        // Video details and recommendations
        LazyColumn(
            modifier = Modifier
                .weight(weight = 1f)
                .fillMaxWidth(),
            state = listState,
            userScrollEnabled = userScrollEnabled,
        ) {
            // Video details
            state.videoDetails?.let {
                // When details are present they are LazyColumn item 0, which shifts every
                // recommendation down by one item.
                item {
                    VideoOverlayVideoDetails(
                        data = it,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }

            // Video recommendations
            when (val recommendationsState = state.recommendationsState) {
                is LoadingState ->
                    items(10) {
                        // Always ten placeholders, regardless of how many recommendations later
                        // arrive.
                        VideoOverlayItemSkeleton()
                    }
                is ContentState ->
                    itemsIndexed(recommendationsState.recommendations) { index, recommendation ->
                        VideoOverlayItem(
                            recommendation = recommendation,
                            onClick = {
                                coroutineScope.launch {
                                    // Jumps without animation to the first item, which is the
                                    // details if present, else the first recommendation. The
                                    // scroll is launched and not awaited, so onAction does not
                                    // wait for it. The index reported is the position within the
                                    // recommendations list, not the LazyColumn item index: with
                                    // details shown, the third recommendation reports index 2 but
                                    // sits at item 3.
                                    listState.scrollToItem(index = 0, scrollOffset = 0)
                                }
                                onAction(VideoOverlayAction.RecommendationClick(index, recommendation))
                            },
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                is ErrorState -> Unit
            }
        }
    }
}

@DevicePreviews
@Composable
fun PreviewVideoOverlayContent() {
    // Only playerState is given, so details and recommendations take whatever defaults
    // VideoOverlayState declares, and every action is ignored.
    VideoOverlayPreview {
        VideoOverlayContent(
            state = VideoOverlayState(playerState = previewVideoOverlayPlayerState),
            onAction = {},
        )
    }
}
