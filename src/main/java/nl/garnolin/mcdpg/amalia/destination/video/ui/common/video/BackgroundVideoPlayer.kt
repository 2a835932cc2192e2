/*
 * Shows a video from a URL at a fixed 16:9 size, centered in the available width, and reports
 * through a callback whether a still image should be shown over it instead. The media source is
 * remembered per URL and handed to a VideoView the first time the view is built. The view's player
 * manager is stored so the state listener can be attached, moved to a new manager when the URL
 * changes, and detached on dispose. Every player state change is turned into a show or hide
 * decision for the image.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.video

import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import nl.garnolin.mcdpg.amalia.common.compose.px.toPx
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.UrlMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.video.ui.view.video.VideoView

/**
 * Covers the 9 and 16 aspect-ratio literals below.
 */
@Suppress("MagicNumber")
@Composable
fun BackgroundVideoPlayer(
    url: String,
    videoHeightDp: Dp,
    onImageVisibilityChanged: (Boolean) -> Unit
) {
    // Remembered once, so the same instance that is added to a player manager is the one later
    // removed.
    val stateListener = remember {
        object : DefaultStateListener {
            override fun onStateChanged(state: ContentState) {
                super.onStateChanged(state)
                // Only Ready hides the image; a later move from Ready to Buffering shows it again.
                val shouldShowImage = when (state) {
                    is ContentState.Idle -> true
                    is ContentState.Fetching -> true
                    is ContentState.Buffering -> true
                    is ContentState.Ready -> false
                    is ContentState.Completed -> true
                    is ContentState.Error -> true
                }
                // Called on every state change, even when the value is the same as last time.
                onImageVisibilityChanged(shouldShowImage)
            }
        }
    }

    // Keyed on url, so a new URL gives a new instance, which the update block detects by identity.
    val source = remember(url) {
        UrlMediaSource(url).apply {
            playbackOptions = playbackOptions.copy(true, true)
        }
    }

    // Keep a reference to PlayerManager
    val playerManagerRef = remember { mutableStateOf<PlayerManager?>(null) }

    // The source most recently handed to the view
    val appliedSourceRef = remember { mutableStateOf<UrlMediaSource?>(null) }

    // Clean up player manager and its listener when composable leaves composition
    DisposableEffect(Unit) {
        // The listener is removed before release so the released player no longer reports states;
        // then the image is shown, since no video remains.
        onDispose {
            playerManagerRef.value?.run {
                removeStateListener(stateListener)
                release()
            }
            playerManagerRef.value = null
            onImageVisibilityChanged(true)
        }
    }

    // Video size in px: the given height with a 16:9 width
    val videoHeightPx = videoHeightDp.toPx()
    // For example, a height of 180 px gives a width of 180 / 9 * 16 = 320 px.
    val videoWidthPx = (videoHeightPx / 9f) * 16f

    // Center video
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth()
    ) {
        AndroidView(
            factory = { context ->
                VideoView(context).apply {
                    // Sizes are truncated to whole pixels and set only when the view is created.
                    layoutParams = FrameLayout.LayoutParams(
                        videoWidthPx.toInt(),
                        videoHeightPx.toInt()
                    )
                    setSource(source)
                    appliedSourceRef.value = source
                    // Store a reference to the playerManager so we can clean it up
                    playerManagerRef.value = playerManager
                    // Attached after setSource so it lands on the manager serving this source.
                    playerManagerRef.value?.addStateListener(stateListener)
                }
            },
            update = { view ->
                if (appliedSourceRef.value !== source) {
                    appliedSourceRef.value = source
                    // The new source comes with its own player manager, so the listener moves to it
                    // and the old one is released.
                    playerManagerRef.value?.removeStateListener(stateListener)
                    // The old playback is released before the new source is set on the same view.
                    view.release()
                    view.setSource(source)
                    playerManagerRef.value = view.playerManager
                    playerManagerRef.value?.addStateListener(stateListener)
                }
            },
            modifier = Modifier
                .wrapContentWidth(unbounded = true)
                .wrapContentHeight()
                .align(Alignment.Center)
        )
    }
}
