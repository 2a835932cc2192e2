/*
 * Drives one media3 player for a single video playable and turns its events into state snapshots.
 * exoPlayer() creates the player lazily on the first play, seek, speed or volume call. Its
 * listener calls publishState after each batch of events, which maps media3's state onto the
 * playback-state model and writes a copy of the current state into the flow. stop and dispose
 * write Stopped or Released themselves, and dispose drops the player so that a later command
 * builds a fresh one.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.player

import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.player.modern.core.mapping.AmaliaPlaybackExceptionMapper
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayerConfigState
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayerPlaybackState.Content
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayerPlaybackState.Inactive

import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.video.statemachine.model.AmaliaVideoPlayerStateDefault

class AmaliaVideoPlayerImpl(
    override val playable: AmaliaVideoPlayable
): AmaliaVideoPlayer {

    /**
     * Backing MutableStateFlow: callers see a read-only Flow while this class keeps the
     * MutableStateFlow.
     */
    private val mutableStateFlow = MutableStateFlow(AmaliaVideoPlayerStateDefault.createState(playable.mediaId))

    /**
     * This is the same object, so collectors get the current snapshot first and then each new one;
     * StateFlow skips values equal to the last one.
     */
    override val stateFlow: Flow<AmaliaVideoPlayerState> = mutableStateFlow

    override val state: AmaliaVideoPlayerState get() = mutableStateFlow.value

    /**
     * The media3 player for this playable, built on first use with the SDK's application context
     * and prepared with the playable's url; each batch of its events publishes a new state.
     */
    private var exoPlayer: ExoPlayer? = null

    /**
     * The new player is stored in the field before it is prepared, so the listener and later calls
     * reuse it. prepare starts loading the url at once, even when the first call was only
     * setVolume.
     */
    private fun exoPlayer(): ExoPlayer = exoPlayer ?: ExoPlayer.Builder(
        AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<Context>()
    ).build().also { player ->
        exoPlayer = player
        player.addListener(object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) = publishState(player)
        })
        player.setMediaItem(MediaItem.fromUri(playable.url))
        player.prepare()
    }

    /**
     * Maps the media3 player's state: an error wins, then ended, buffering, playing and ready
     * (paused); before it is ready the state stays as it was.
     */
    private fun publishState(player: Player) {
        // media3 reports a negative duration until it is known, so the duration is clamped to 0. A
        // bufferedPercentage of 45 becomes a fraction of 0.45.
        val progress = if (player.isCurrentMediaItemLive) AmaliaProgress.Infinite else AmaliaProgress.Finite(
            player.currentPosition, player.duration.coerceAtLeast(0L), player.bufferedPercentage / 100f
        )
        val error = player.playerError
        val playbackState = when {
            error != null -> Content.Error(AmaliaPlaybackExceptionMapper().mapToAmaliaException(error, playable.type))
            player.playbackState == Player.STATE_ENDED -> Content.Completed(progress)
            player.playbackState == Player.STATE_BUFFERING -> Content.Buffering(progress)
            player.isPlaying -> Content.Playing(progress)
            player.playbackState == Player.STATE_READY -> Content.Paused(progress)
            else -> state.playbackState
        }
        // copy keeps the media id and the other fields, while volume and speed are read fresh on
        // every event.
        mutableStateFlow.value = state.copy(
            playerConfigState = AmaliaVideoPlayerConfigState(AmaliaPlayerVolume(player.volume), AmaliaPlayerSpeed(player.playbackParameters.speed)),
            playbackState = playbackState,
        )
    }


    override fun play() {
        // A stopped player is back in STATE_IDLE, so it must be prepared again before play or seek
        // can load media.
        exoPlayer().also { if (it.playbackState == Player.STATE_IDLE) it.prepare() }.play()
    }

    override fun seek(positionMillis: Long) {
        exoPlayer().also { if (it.playbackState == Player.STATE_IDLE) it.prepare() }.seekTo(positionMillis)
    }

    override fun setPlaybackSpeed(speed: AmaliaPlayerSpeed) {
        exoPlayer().setPlaybackSpeed(speed.value)
    }

    override fun setVolume(volume: AmaliaPlayerVolume) {
        exoPlayer().volume = volume.value
    }

    override fun pause() {
        // pause does not create a player; with none, it does nothing.
        exoPlayer?.pause()
    }

    override fun stop() {
        exoPlayer?.stop()
        mutableStateFlow.value = state.copy(playbackState = Inactive.Stopped())
    }

    override fun dispose() {
        exoPlayer?.release()
        // Clearing the field makes the next command build and prepare a new player instead of
        // using the released one.
        exoPlayer = null
        // The coordinator waits for Released before it drops this player from its pool.
        mutableStateFlow.value = state.copy(playbackState = Inactive.Released())
    }
}
