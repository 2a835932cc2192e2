package nl.garnolin.mcdpg.amalia.player.modern.audio.player

import kotlinx.coroutines.flow.Flow
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayerStartPosition
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.core.player.AmaliaPlayer

/**
 * This interface defines the surface of the AmaliaAudioPlayer. This will be used to report the playback states.
 */
public interface AmaliaAudioPlayer :
    AmaliaPlayer<AmaliaAudioPlayable, AmaliaAudioPlayerPlaybackState, AmaliaAudioPlayerState> {

    /**
     * Starts playback, resuming by default. Calls made before the media controller is connected
     * are dropped rather than queued, so callers cannot rely on this taking effect right after
     * creating the player.
     */
    public fun play(startPosition: AmaliaAudioPlayerStartPosition = AmaliaAudioPlayerStartPosition.Resume)

    /**
     * The state of the current audio player
     */
    override val state: AmaliaAudioPlayerState

    /**
     * A flow with the current [playable]'s playback states
     */
    override val stateFlow: Flow<AmaliaAudioPlayerState>

    /**
     * The [AmaliaAudioPlayable] that's connected to this player.
     */
    override val playable: AmaliaAudioPlayable
}
