/*
 * Draws the playlist screen for one state: a toolbar, then below it a loading skeleton or the page
 * content, with a pull-to-refresh indicator laid over the top. A single pull-refresh state, fed by
 * state.isRefreshing, drives both the gesture on the content and the indicator. A preview renders
 * the Loading state.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.common.compose.preview.DevicePreviews
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.VideoDestinationContent
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData

@DevicePreviews
@Composable
internal fun PreviewVideoPlaylistPageContent() {
    VideoDestinationPreview {
        // The preview passes no-op callbacks, so only the toolbar and skeleton show.
        VideoPlaylistPageContent(
            state = VideoPlaylistPageState.Loading,
            onBackClick = {},
            onLinkClick = { _, _ -> },
            onRefresh = {},
        )
    }
}

@Suppress("LongParameterList")
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun VideoPlaylistPageContent(
    state: VideoPlaylistPageState,
    onBackClick: () -> Unit,
    onLinkClick: (AmaliaVideoNavLink, ItemClickData?) -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The refresh state is remembered before the when branch, so it survives switches between
    // Loading and Content.
    val pullRefreshState = rememberPullRefreshState(refreshing = state.isRefreshing, onRefresh = onRefresh)

    Box(modifier = modifier) {
        Column {
            // The toolbar gets the whole state in every case, and statusBarsPadding keeps it below
            // the system status bar.
            VideoPlaylistPageToolbar(
                state = state,
                onBackClick = onBackClick,
                modifier = Modifier.statusBarsPadding(),
            )

            // Any state other than Loading or Content leaves only the toolbar on screen.
            when (state) {
                is VideoPlaylistPageState.Loading -> {
                    // weight(1f) makes the skeleton fill the column height left under the toolbar.
                    VideoPlaylistPageSkeleton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                    )
                }
                is VideoPlaylistPageState.Content -> {
                    // The pull gesture is attached here alone, so refresh can only start once
                    // content is shown.
                    VideoDestinationContent(
                        pageData = state.pageData,
                        onLinkClick = onLinkClick,
                        modifier = Modifier
                            .pullRefresh(pullRefreshState)
                            .fillMaxWidth()
                            .weight(1f),
                    )
                }
                else -> Unit
            }
        }

        // The indicator is placed after the Column inside the Box so it draws above the content,
        // and only in Content, where the gesture exists.
        if (state is VideoPlaylistPageState.Content) {
            PullRefreshIndicator(
                refreshing = state.isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}
