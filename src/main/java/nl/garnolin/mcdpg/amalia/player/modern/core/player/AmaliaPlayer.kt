package nl.garnolin.mcdpg.amalia.player.modern.core.player

import kotlinx.coroutines.flow.Flow
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayable
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayerState
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume

/*
 * Reading this:
 * * State based behaviour (such things as the progress or volume), are observed/handled through passing in a Kotlin Flow
 * * Only functions that have a side-effect and don't return something in the library, are handled through functions
 */
interface AmaliaPlayer<Playable : AmaliaPlayable, PlaybackState : AmaliaPlayerPlaybackState, PlayerState : AmaliaPlayerState<PlaybackState>> {

    /**
     * Volume, progress and the like are read from state or stateFlow; the functions below only
     * cause side effects and return nothing.
     */
    val playable: Playable
    val state: PlayerState
    val stateFlow: Flow<PlayerState>
    fun pause()
    fun seek(positionMillis: Long)
    fun setPlaybackSpeed(speed: AmaliaPlayerSpeed)
    fun setVolume(volume: AmaliaPlayerVolume)
    fun stop()
    fun dispose()
}
