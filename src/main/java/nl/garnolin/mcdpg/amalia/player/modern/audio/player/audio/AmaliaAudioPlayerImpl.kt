/*
 * Wraps a playable in a player that forwards every command to a ConnectedAudioPlayer, which is
 * only created once the media controller provider hands over a controller. Until then, commands
 * are skipped with a log line, and state returns a default state built from playable.mediaId.
 * After connecting, each state reported by the listener is stored for synchronous reads and also
 * emitted, on a main-dispatcher scope, into a replay-1 shared flow, so new collectors get the
 * latest state. dispose marks the instance, cancels that scope and disposes the connected player.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayerStartPosition
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.AmaliaAudioPlayer
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.AmaliaMediaControllerProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.AmaliaAudioPlayerStateListener
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerStateDefault
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

/**
 * This implementation is responsible for setting up a connectedAudioPlayer, and for managing the coroutine scope around the player.
 * When its first created, its starts with a default initial state (AmaliaAudioPlayerStateDefault),
 * after the player is connected, it will get its state from the [ConnectedAudioPlayer] and then will keep the state flow up-to-date.
 * it provides two entry points for getting the state:
 * - [state] : Returns the state synchronously
 * - [stateFlow] A flow with all the states in this player instance.
 */
internal class AmaliaAudioPlayerImpl(
    override val playable: AmaliaAudioPlayable,
    private val mediaControllerProvider: AmaliaMediaControllerProvider,
    private val connectedAudioPlayerFactory: ConnectedAudioPlayerFactory,
    private val mainDispatcher: CoroutineDispatcher,
) : AmaliaAudioPlayer {
    /**
     * Stays null until the controller callback has run, which is what withPlayer checks.
     */
    private var connectedAudioPlayer: ConnectedAudioPlayer? = null
    /**
     * Set by dispose so a controller delivered afterwards does not create a player.
     */
    private var isDisposed = false
    private val coroutineScope = CoroutineScope(mainDispatcher)
    /**
     * Written directly in the listener, so state can be ahead of what stateFlow collectors have
     * received.
     */
    private var currentPlayerState: AmaliaAudioPlayerState =
        AmaliaAudioPlayerStateDefault.createState(playable.mediaId)

    /**
     * With replay 1, a late collector first receives the latest state; with no extra buffer and
     * SUSPEND, emit can suspend on a slow collector, which is why each emission runs in a launched
     * coroutine.
     */
    internal val playerStateFlowMutable = MutableSharedFlow<AmaliaAudioPlayerState>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )

    private val sharedStateFlow: SharedFlow<AmaliaAudioPlayerState> = playerStateFlowMutable.asSharedFlow()

    init {
        connectAudioPlayer()
    }

    private fun connectAudioPlayer() {
        mediaControllerProvider.withController {
            // A controller can arrive after dispose; returning here leaves connectedAudioPlayer
            // null.
            if (isDisposed) return@withController
            val playerWrapper = connectedAudioPlayerFactory.create(playable, it)
            playerWrapper.addStateListener(
                AmaliaAudioPlayerStateListener { playerState ->
                    currentPlayerState = playerState
                    // Emitting needs a coroutine because the listener is not suspending; after
                    // dispose cancels the scope, these launches no longer emit.
                    coroutineScope.launch {
                        playerStateFlowMutable.emit(playerState)
                    }
                },
            )
            connectedAudioPlayer = playerWrapper
        }
    }

    /**
     * Shared by every command method; a null result means the action was skipped, e.g. pause()
     * before the controller arrives only logs.
     */
    private fun <T> withPlayer(block: (player: ConnectedAudioPlayer) -> T): T? {
        val player = connectedAudioPlayer
        return if (player != null) {
            block(player)
        } else {
            log(message = "Player not yet ready! Aborting action")
            null
        }
    }

    /**
     * The flag is set first so a pending controller callback bails out, then queued emissions are
     * cancelled before the player is released.
     */
    override fun dispose() {
        isDisposed = true
        coroutineScope.cancel("Player disposed")
        connectedAudioPlayer?.dispose()
    }

    override val stateFlow: Flow<AmaliaAudioPlayerState>
        get() = sharedStateFlow

    override fun pause() {
        withPlayer {
            it.pause()
        }
    }

    override fun play(startPosition: AmaliaAudioPlayerStartPosition) {
        withPlayer {
            it.play(startPosition)
        }
    }

    override fun seek(positionMillis: Long) {
        withPlayer {
            it.seek(positionMillis)
        }
    }

    override fun setPlaybackSpeed(speed: AmaliaPlayerSpeed) {
        withPlayer {
            it.setPlaybackSpeed(speed)
        }
    }

    override fun setVolume(volume: AmaliaPlayerVolume) {
        withPlayer {
            it.setVolume(volume)
        }
    }

    override fun stop() {
        withPlayer {
            it.stop()
        }
    }

    override val state: AmaliaAudioPlayerState
        get() = currentPlayerState
}
