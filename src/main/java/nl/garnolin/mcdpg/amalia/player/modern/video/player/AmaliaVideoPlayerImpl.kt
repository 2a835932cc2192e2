package nl.garnolin.mcdpg.amalia.player.modern.video.player

import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.video.statemachine.model.AmaliaVideoPlayerStateDefault

/**
 * Player bound to one playable for its whole life, starting from the default state for that
 * playable's mediaId.
 */
class AmaliaVideoPlayerImpl(
    override val playable: AmaliaVideoPlayable
): AmaliaVideoPlayer {

    /**
     * Backing MutableStateFlow: callers see a read-only Flow while this class keeps the
     * MutableStateFlow.
     */
    private val mutableStateFlow = MutableStateFlow(AmaliaVideoPlayerStateDefault.createState(playable.mediaId))

    override val stateFlow: Flow<AmaliaVideoPlayerState> = mutableStateFlow

    /**
     * Reads the backing StateFlow's current value, so it always matches the latest emission of
     * stateFlow.
     */
    override val state: AmaliaVideoPlayerState get() = mutableStateFlow.value


    override fun play() {
    }

    override fun seek(positionMillis: Long) {
    }

    override fun setPlaybackSpeed(speed: AmaliaPlayerSpeed) {
    }

    override fun setVolume(volume: AmaliaPlayerVolume) {
    }

    override fun pause() {
    }

    override fun stop() {
    }

    override fun dispose() {
    }
}
