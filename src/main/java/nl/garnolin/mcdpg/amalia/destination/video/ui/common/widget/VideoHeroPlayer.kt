package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import android.widget.FrameLayout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.viewinterop.AndroidView

import kotlin.math.roundToInt

import nl.garnolin.mcdpg.amalia.destination.common.data.model.BackgroundVideo
import nl.garnolin.mcdpg.amalia.destination.video.ui.MCDPGVideoDestinationFeature
import nl.garnolin.mcdpg.amalia.destination.video.ui.local.LocalVideoDestinationFeatures
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.UrlMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.video.modern.data.intent.AmaliaVideoIntent
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.model.AmaliaVideoListener
import nl.garnolin.mcdpg.amalia.video.modern.ui.render.AmaliaVideoRenderFrame
import nl.garnolin.mcdpg.amalia.video.player.model.MCDPGVideoPlaybackOptions
import nl.garnolin.mcdpg.amalia.video.ui.view.video.VideoView

/**
 * A Composable wrapping a simple hero video player, using either the modern or the legacy player.
 */
@Composable
internal fun VideoHeroPlayer(
    video: BackgroundVideo,
    onVideoPlaying: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val features = LocalVideoDestinationFeatures.current
    // A missing URL becomes an empty string rather than null, so the players are always given a
    // non-null media URL.
    val videoUrl = video.buildUrl().orEmpty()

    BoxWithConstraints(modifier = modifier) {
        // Calculate a 16:9 video size based on maximum available height
        val maxHeight = constraints.maxHeight
        // Width is derived from height, e.g. a max height of 540 px gives 540 / 9 * 16 = 960 px;
        // with unbounded height constraints maxHeight is Int.MAX_VALUE and the width becomes
        // meaningless.
        val videoSize = IntSize(
            width = (maxHeight / 9f * 16).roundToInt(),
            height = maxHeight
        )

        // Check if the feature is enabled: use the modern amalia implementation if possible, otherwise legacy
        if (features.contains(MCDPGVideoDestinationFeature.MODERN_PLAYER)) {
            // Both branches receive the same size and modifier so switching the feature flag does
            // not change layout.
            VideoHeroModernPlayer(
                videoUrl = videoUrl,
                videoSize = videoSize,
                onVideoPlaying = onVideoPlaying,
                modifier = Modifier.wrapContentSize().wrapContentWidth(unbounded = true)
            )
        } else {
            VideoHeroLegacyPlayer(
                videoUrl = videoUrl,
                videoSize = videoSize,
                onVideoPlaying = onVideoPlaying,
                modifier = Modifier.wrapContentSize().wrapContentWidth(unbounded = true)
            )
        }
    }
}

@Composable
private fun VideoHeroModernPlayer(
    videoUrl: String,
    videoSize: IntSize,
    onVideoPlaying: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Converts the pixel height to dp so the render frame gets the same height the legacy view
    // gets in pixels.
    val height = with(LocalDensity.current) { videoSize.height.toDp() }

    // An un-managed listener, remember is important here to only create one listener per onVideoPlaying.
    val listener = remember(onVideoPlaying) {
        // Keyed on onVideoPlaying, so a new lambda instance each recomposition recreates the
        // listener; callers should pass a stable lambda.
        object : AmaliaVideoListener {

            /**
             * Only start and completion are mapped, so errors or pauses in the modern player never
             * report false through this listener.
             */
            override fun onVideoStarted() {
                onVideoPlaying(true)
            }

            override fun onVideoCompleted() {
                onVideoPlaying(false)
            }
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        AmaliaVideoRenderFrame(
            intent = AmaliaVideoIntent.UrlIntent(
                url = videoUrl,
                playbackOptions = MCDPGVideoPlaybackOptions(
                    autoPlay = true,
                    autoMute = true
                )
            ),
            listener = listener,

            // Height taken from the requested video size
            modifier = Modifier.height(height)
        )
    }
}

/**
 * Plays the video using the legacy [VideoView] player.
 */
@Composable
private fun VideoHeroLegacyPlayer(
    videoUrl: String,
    videoSize: IntSize,
    onVideoPlaying: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // An un-managed listener, remember is important here to only create one listener per onVideoPlaying.
    // It converts the content state to a Boolean 'playing' value.
    val stateListener = remember(onVideoPlaying) {
        object : DefaultStateListener {

            /**
             * Every state change is reported, so the parent may receive the same Boolean
             * repeatedly and must tolerate duplicates.
             */
            override fun onStateChanged(state: ContentState) {
                super.onStateChanged(state)

                // Only the ready state counts as playing
                val isPlaying = when (state) {
                    is ContentState.Ready -> true

                    is ContentState.Buffering,
                    is ContentState.Completed,
                    is ContentState.Error,
                    is ContentState.Fetching,
                    is ContentState.Idle -> false
                }

                // Notify the parent whether the video is (un)playing
                onVideoPlaying(isPlaying)
            }
        }
    }

    // Ensures a new mediaSource is created if the videoUrl changes, this equals to a new video
    val source = remember(videoUrl) {
        // The simple UrlMediaSource allows us to directly chose the playback options
        UrlMediaSource(videoUrl).apply {
            // Copies the source's existing options and overrides only muted and autoPlay, keeping
            // every other default.
            playbackOptions = playbackOptions.copy(
                autoMute = true,
                autoPlay = true
            )
        }
    }

    // We keep the reference to the PlayerManager so the DisposableEffect can clean it up
    var playerManagerRef by remember { mutableStateOf<PlayerManager?>(null) }

    // Keyed on Unit, so cleanup runs only when this composable leaves composition, not when
    // videoUrl or onVideoPlaying change; the player manager captured by the factory stays the one
    // released here.
    DisposableEffect(Unit) {
        onDispose {
            // Cleanup, remove our listener and release the player resources
            playerManagerRef?.removeStateListener(stateListener)
            // Listener is removed before release so the release itself cannot trigger
            // onVideoPlaying through it; the reference is then cleared so a second dispose does
            // nothing.
            playerManagerRef?.release()
            playerManagerRef = null

            // Flag as not playing anymore after cleaning up
            onVideoPlaying(false)
        }
    }

    // The factory runs once per view instance, so a later change of source or videoSize is not
    // applied to an existing VideoView.
    AndroidView(
        factory = { context ->
            // Create a VideoView sized to the requested video size
            val videoView = VideoView(context).apply {
                // Width and height are in pixels here, straight from the constraint-based size.
                layoutParams = FrameLayout.LayoutParams(
                    videoSize.width,
                    videoSize.height
                )
            }

            // Set up the video source
            videoView.setSource(source)

            // Get a reference to the playerManager
            playerManagerRef = videoView.playerManager
            playerManagerRef?.addStateListener(stateListener)

            videoView
        },
        modifier = modifier
    )
}
