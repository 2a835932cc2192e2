package nl.garnolin.mcdpg.amalia.video.player.core

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.video.player.AmaliaVideoPlayer
import nl.garnolin.mcdpg.amalia.video.player.mapper.VideoMediaItemMapper
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.video.player.state.VideoPlayerStateMachine

/**
 * Creates [VideoPlayerImpl] instances that share the given dependencies.
 */
public class VideoPlayerFactory internal constructor(
    private val context: Context,
    private val adsLoaderFactory: VideoPlayerAdsLoaderFactory,
    private val exoPlayerFactory: VideoExoPlayerFactory,
    private val mainDispatcher: CoroutineDispatcher,
    private val playableMapper: VideoMediaItemMapper,
    private val progressTicker: VideoPlayerProgressTicker,
    private val stateMachineFactory: VideoPlayerStateMachine.Factory,
    private val trackManagerFactory: VideoPlayerTrackManager.Factory,
) {
    /**
     * Creates a new [AmaliaVideoPlayer] instance.
     *
     * @param playable The playable to play.
     * @param onPlay Called when the player starts playing.
     * @param onRelease Called when the player is released.
     * @return The created [VideoPlayerImpl] instance.
     */
    public fun create(
        playable: AmaliaVideoPlayable,
        onPlay: (AmaliaVideoPlayer) -> Unit,
        onRelease: (AmaliaVideoPlayer) -> Unit,
    ): VideoPlayerImpl {
        // Each call builds a separate player; the factory keeps no reference to it, so release and
        // play tracking rely on the onPlay and onRelease callbacks given here.
        return VideoPlayerImpl(
            context = context,
            playable = playable,
            adsLoaderFactory = adsLoaderFactory,
            exoPlayerFactory = exoPlayerFactory,
            mainDispatcher = mainDispatcher,
            mediaItemMapper = playableMapper,
            onPlay = onPlay,
            onRelease = onRelease,
            progressTicker = progressTicker,
            stateMachineFactory = stateMachineFactory,
            trackManagerFactory = trackManagerFactory,
        )
    }
}
