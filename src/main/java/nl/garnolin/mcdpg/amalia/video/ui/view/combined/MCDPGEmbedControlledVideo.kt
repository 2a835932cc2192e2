package nl.garnolin.mcdpg.amalia.video.ui.view.combined

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.common.compose.embedwrapper.AmaliaEmbedViewWrapper
import nl.garnolin.mcdpg.amalia.common.compose.embedwrapper.viewcache.MCDPGEmbedViewPool
import nl.garnolin.mcdpg.amalia.model.PlaybackOptions
import nl.garnolin.mcdpg.amalia.player.common.playbackoptions.TufTufConverter
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.isLive
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource

/**
 * Composable that wraps a [MCDPGEmbedControlledVideoView] using [AmaliaEmbedViewWrapper].
 *
 * This composable does not own any state or cause a single recomposition after the initial creation of the view, but has to operate
 * manually with incoming properties. It uses the [MCDPGEmbedViewPool] to manage and cache [MCDPGEmbedControlledVideoView]
 * instances for optimal performance and reusability.
 *
 * @param mediaSource The [VideoAmaliaMediaSource] to be loaded into the [MCDPGEmbedControlledVideoView].
 * @param preferredPlaybackConfiguration The preferred playback configuration as a tuftuf string. see [TufTufConverter]
 * @param viewPool An [MCDPGEmbedViewPool] instance for caching and reusing [MCDPGEmbedControlledVideoView] instances.
 * @param modifier A [Modifier] to apply to this composable and the internal Android View.
 * @param pauseOnDispose A boolean indicating whether to pause (or, for live sources, release) the player when the composable is disposed by releasing from the pool. Default is false.
 *
 * @see nl.garnolin.mcdpg.amalia.video.ui.view.combined.AmaliaAuthGateControlledVideoView for the underlying view class.
 * @see Modifier for available modifiers to customize the layout and behavior.
 */
@Composable
fun MCDPGEmbedControlledVideo(
    mediaSource: VideoAmaliaMediaSource,
    preferredPlaybackConfiguration: String,
    viewPool: MCDPGEmbedViewPool,
    modifier: Modifier = Modifier,
    pauseOnDispose: Boolean = false,
) {
    // The tuftuf string is parsed on every recomposition and handed to the overload taking
    // PlaybackOptions, which holds all the behaviour.
    MCDPGEmbedControlledVideo(
        mediaSource,
        TufTufConverter.fromTufTuf(preferredPlaybackConfiguration),
        viewPool,
        modifier,
        pauseOnDispose
    )
}

private fun createView(
    context: Context,
    mediaSource: VideoAmaliaMediaSource
): MCDPGEmbedControlledVideoView = MCDPGEmbedControlledVideoView(context).apply {
    setSource(mediaSource)
}

/**
 * Composable that wraps a [MCDPGEmbedControlledVideoView] using [AmaliaEmbedViewWrapper].
 *
 * This composable does not own any state or cause a single recomposition after the initial creation of the view, but has to operate
 * manually with incoming properties. It uses the [MCDPGEmbedViewPool] to manage and cache [MCDPGEmbedControlledVideoView]
 * instances for optimal performance and reusability.
 *
 * @param mediaSource The [VideoAmaliaMediaSource] to be loaded into the [MCDPGEmbedControlledVideoView].
 * @param preferredPlaybackOptions The preferred playback options as an instance of [PlaybackOptions].
 * @param viewPool An [MCDPGEmbedViewPool] instance for caching and reusing [MCDPGEmbedControlledVideoView] instances.
 * @param modifier A [Modifier] to apply to this composable and the internal Android View.
 * @param pauseOnDispose A boolean indicating whether to pause (or, for live sources, release) the player when the composable is
 * disposed by releasing from the [MCDPGEmbedViewPool]. Default is false.
 *
 * @see AmaliaAuthGateControlledVideoView for the underlying view class.
 * @see Modifier for available modifiers to customize the layout and behavior.
 */
@Composable
fun MCDPGEmbedControlledVideo(
    mediaSource: VideoAmaliaMediaSource,
    preferredPlaybackOptions: PlaybackOptions,
    viewPool: MCDPGEmbedViewPool,
    modifier: Modifier = Modifier,
    pauseOnDispose: Boolean = false,
) {
    // The pool key depends only on the source's unique identifier, so two calls with the same
    // source map to the same cached view, and a new identifier gets a different one.
    val viewKey = "MCDPGEmbedControlledVideo_${mediaSource.uniqueIdentifier}"

    // This assignment runs on every recomposition and mutates the caller's media source. It
    // happens before the factory can run, so a newly created view reads these options when
    // setSource is called.
    mediaSource.playbackOptions = preferredPlaybackOptions

    // The factory is not remembered, so it captures the current mediaSource. It only matters when
    // the pool has to create a view for this key.
    val factory: (Context) -> MCDPGEmbedControlledVideoView = { ctx: Context ->
        createView(ctx, mediaSource)
    }
    // The callback is keyed on pauseOnDispose, so changing that flag yields a new callback, while
    // other parameter changes keep the old one.
    val onDispose = remember(pauseOnDispose) {
        { view: MCDPGEmbedControlledVideoView ->
            // Pause (or release, for live sources) the player when the view is disposed through the [MCDPGEmbedViewPool]
            if (pauseOnDispose) {
                // The player manager may be null, for example when no player was attached. In that
                // case disposal does nothing.
                val playerManager = view.playerManager
                val src = playerManager?.src
                // Live sources are released rather than paused, because resuming a paused live
                // stream would not continue from the live position. A null source takes the pause
                // branch.
                if (src != null && src.isLive()) {
                    playerManager?.release()
                } else {
                    playerManager?.pause()
                }
            }
        }
    }
    // Views are obtained from and returned to the pool by the wrapper, which invokes onDispose
    // when the view is released.
    AmaliaEmbedViewWrapper(viewKey, viewPool, factory, modifier, onDispose)
}
