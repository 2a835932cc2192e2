/*
 * Builds the top app bar for the video show page from the page state and forwards every tap to the
 * caller as a VideoShowPageAction. It reads share, feedback and navigation data only from the
 * Content state. It passes a scroll offset getter to VideoDestinationFadeInAppBar alongside the
 * toolbar and an optional tag carousel.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Feedback
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import nl.garnolin.mcdpg.amalia.destination.video.ui.common.component.VideoTagCarousel
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar.VideoDestinationFadeInAppBar
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar.VideoDestinationToolbar
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar.observablescroll.ObservableScrollConnection

@Composable
fun VideoShowPageToolbar(
    state: VideoShowPageState,
    onAction: (action: VideoShowPageAction) -> Unit,
    scrollObserver: ObservableScrollConnection,
    modifier: Modifier = Modifier,
) {
    // Any state other than Content gives null here, so the values below become null or false and
    // only the back button is shown.
    val content = state as? VideoShowPageState.Content
    val shareUrl = content?.shareUrl
    val topNavigationItems = content?.pageData?.topNavigationItems
    val isFeedbackEnabled = content?.isFeedbackEnabled ?: false

    // The offset is passed as a lambda, so the bar reads the current scroll value when it asks
    // instead of one captured at composition.
    VideoDestinationFadeInAppBar(
        getScrollDistance = { scrollObserver.offset },
        toolbar = {
            VideoDestinationToolbar(
                onBack = { onAction(VideoShowPageAction.BackClick) },
                actions = {
                    if (isFeedbackEnabled) {
                        IconButton({ onAction(VideoShowPageAction.FeedbackClick) }) {
                            Icon(imageVector = Icons.Outlined.Feedback, contentDescription = null)
                        }
                    }
                    shareUrl?.let { url ->
                        IconButton(
                            {
                                // The cast holds because shareUrl is non-null only when state is
                                // Content.
                                onAction(
                                    VideoShowPageAction.ShareClick(
                                        title = (state as VideoShowPageState.Content).shareTitle,
                                        url = url,
                                    ),
                                )
                            },
                        ) {
                            Icon(imageVector = Icons.Outlined.Share, contentDescription = null)
                        }
                    }
                },
            )
        },
        topNavigation = topNavigationItems?.let { tags ->
            {
                // This slot exists only when topNavigationItems is non-null; otherwise
                // topNavigation is null and no carousel is passed.
                VideoTagCarousel(
                    tags = tags,
                    onLinkClick = { onAction(VideoShowPageAction.LinkClick(it)) },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        },
        modifier = modifier,
    )
}
