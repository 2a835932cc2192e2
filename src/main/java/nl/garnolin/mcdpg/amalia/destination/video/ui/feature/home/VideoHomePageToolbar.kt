/*
 * Builds the video home page's fade-in app bar from the page state. It has a toolbar with the
 * destination logo, an optional back button and an optional feedback action, plus a row of tag
 * tabs when the page data carries top navigation. Every tap becomes a VideoHomePageAction passed
 * to onAction, so the screen's handler decides what happens next. States other than Content still
 * draw the toolbar, only without tabs or feedback. The preview renders it with sample state inside
 * VideoDestinationPreview.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Feedback
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoMountpoint
import nl.garnolin.mcdpg.amalia.destination.video.ui.MCDPGVideoDestinationType
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.component.VideoTagCarousel
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar.VideoDestinationFadeInAppBar
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar.VideoDestinationToolbar
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar.observablescroll.ObservableScrollConnection
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar.observablescroll.rememberObservableScrollConnection
import nl.garnolin.mcdpg.amalia.destination.video.ui.local.LocalVideoDestinationIcons
import nl.garnolin.mcdpg.amalia.destination.video.ui.local.LocalVideoDestinationType
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview

/**
 * The scroll observer comes from the caller, and its offset drives the fade-in of the app bar.
 */
@Composable
fun VideoHomePageToolbar(
    state: VideoHomePageState,
    scrollObserver: ObservableScrollConnection,
    onAction: (VideoHomePageAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Icons and destination type are read from composition locals, so callers need them provided
    // higher up. icons.toolbar is the logo drawn as the toolbar content.
    val icons = LocalVideoDestinationIcons.current
    // Decides which title string becomes the logo's description below.
    val destinationType = LocalVideoDestinationType.current
    // Null for any non-Content state, which hides both the tag tabs and the feedback action.
    val stateContent = state as? VideoHomePageState.Content
    // A Content state whose page data lacks top navigation items also yields null here, which
    // leaves the app bar without its tab row.
    val topNavigationItems = stateContent?.pageData?.topNavigationItems
    val isFeedbackEnabled = stateContent?.isFeedbackEnabled ?: false
    // Only the live sport mountpoint offers a back button
    val onBack = state.pageConfig.mountpoint
        .takeIf { it == AmaliaVideoMountpoint.LIVE_SPORT }
        ?.let { { onAction(VideoHomePageAction.BackClick) } }
    // The app bar reads the scroll offset through a lambda, so the offset is read where it is used
    // rather than when this function runs.
    VideoDestinationFadeInAppBar(
        getScrollDistance = { scrollObserver.offset },
        toolbar =
            {
                VideoDestinationToolbar(
                    onBack = onBack,
                    actions = {
                        if (isFeedbackEnabled) {
                            // The feedback action is only composed when the Content state enables
                            // it, so other states show no action at all.
                            IconButton({ onAction(VideoHomePageAction.FeedbackClick) }) {
                                // IconButton supplies the touch target and the click handling; the
                                // icon inside it only draws the feedback glyph.
                                Icon(
                                    imageVector = Icons.Filled.Feedback,
                                    contentDescription = null,
                                )
                            }
                        }
                    },
                    content =
                        {
                            Image(
                                painterResource(icons.toolbar),
                                when (destinationType) {
                                    // The when is exhaustive over the destination types, so adding
                                    // a type requires a matching title string here.
                                    MCDPGVideoDestinationType.PLAY -> provideString(StringKey.Destination.Video.Type.Play)
                                    // The chosen string is Image's second argument, its content
                                    // description, so the logo is announced by the destination's
                                    // name rather than shown as text.
                                    MCDPGVideoDestinationType.VIDEOS -> provideString(StringKey.Destination.Video.Type.Videos)
                                },
                            )
                        },
                )
            },
        topNavigation =
            topNavigationItems?.let { tags ->
                {
                    // Tabs are only supplied when the page data carries top navigation items;
                    // otherwise the app bar gets no tabs slot.
                    VideoTagCarousel(
                        tags = tags,
                        onLinkClick = { link -> onAction(VideoHomePageAction.LinkClick(link)) },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            },
        modifier = modifier,
    )
}

/**
 * Renders the toolbar with the preview Content state, a freshly remembered scroll connection and a
 * no-op action handler.
 */
@Composable
fun PreviewVideoHomePageToolbar() {
    // Because onAction ignores every action, taps on back, feedback or tabs do nothing in the
    // preview.
    VideoDestinationPreview {
        VideoHomePageToolbar(
            state = previewVideoHomePageState,
            scrollObserver = rememberObservableScrollConnection(),
            onAction = {},
        )
    }
}
